package host;

import android.content.Intent;

/**
 * Something that can start an activity for a result on behalf of a caller.
 */
public interface ResultHost {

    /**
     * requestCode comes back with the result, so a caller can tell its requests apart.
     */
    void startActivityForResult(Intent intent, int requestCode);
}
