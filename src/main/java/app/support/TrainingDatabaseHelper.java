/*
 * Owns the SQLite database "lwDB" at version 1. onCreate builds three tables: a 30-row per-day
 * results table, a dated butt/legs results table and a custom-training config table. getInstance
 * hands out one shared helper built on the application context. resetResults zeroes every per-day
 * value and empties the dated table, but the day rows themselves remain.
 */
package app.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrainingDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Process-wide single instance; the synchronized getter stops two threads from creating two
     * helpers.
     */
    private static TrainingDatabaseHelper instance;
    private final String databaseName = "lwDB";

    public TrainingDatabaseHelper(Context context) {
        super(context, "lwDB", null, 1);
    }

    public static synchronized TrainingDatabaseHelper getInstance(Context context) {

        if (instance == null) {
            // The application context keeps the singleton from holding on to an Activity.
            instance = new TrainingDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every metric column defaults to 0, so a row inserted with only its day starts fully
        // zeroed.
        db.execSQL("CREATE TABLE results (day INTEGER PRIMARY KEY,"
                + "exercise_1 INTEGER DEFAULT 0,"
                + "exercise_2 INTEGER DEFAULT 0,"
                + "exercise_3 INTEGER DEFAULT 0,"
                + "exercise_4 INTEGER DEFAULT 0,"
                + "exercise_5 INTEGER DEFAULT 0,"
                + "exercise_6 INTEGER DEFAULT 0,"
                + "total_exercise_butt INTEGER DEFAULT 0,"
                + "total_exercise_legs INTEGER DEFAULT 0,"
                + "diet INTEGER DEFAULT 0,"
                + "weight INTEGER DEFAULT 0,"
                + "percent_done INTEGER DEFAULT 0,"
                + "calories_burned INTEGER DEFAULT 0);");
        // Pre-fills day keys 1 through 30, because updates by day, as in resetResults, change only
        // rows that already exist.
        for (int i = 1; i <= 30; i++) {
            db.execSQL("INSERT INTO results(\"day\") VALUES ("
                    + i + " );");
        }
        db.execSQL("CREATE TABLE results_butt_legs (" +
                "date TEXT," +
                "exercise_butt INTEGER DEFAULT 0," +
                "exercise_legs INTEGER DEFAULT 0" +
                ");");
        // name is UNIQUE, so inserting a second configuration with the same name fails.
        db.execSQL("CREATE TABLE custom_trainings_config (" +
                "name TEXT UNIQUE," +
                "type INTEGER," +
                "preview INTEGER," +
                "configuration TEXT);");

    }

    /**
     * Can be called repeatedly, because IF NOT EXISTS leaves an existing table and its rows
     * untouched.
     */
    public void createCustomConfigTable(SQLiteDatabase db){
        db.execSQL("CREATE TABLE IF NOT EXISTS custom_trainings_config (" +
                "name TEXT UNIQUE," +
                "type INTEGER," +
                "preview INTEGER," +
                "configuration TEXT);");
    }

    public void resetResults(SQLiteDatabase db) {
        Integer zeroInt = 0;
        for (int i = 1; i <= 30; i++) {

            ContentValues values = new ContentValues();
            values.put("exercise_1", zeroInt);
            values.put("exercise_2", zeroInt);
            values.put("exercise_3", zeroInt);
            values.put("exercise_4", zeroInt);
            values.put("exercise_5", zeroInt);
            values.put("exercise_6", zeroInt);
            values.put("total_exercise_butt", zeroInt);
            values.put("total_exercise_legs", zeroInt);
            values.put("diet", zeroInt);
            values.put("weight", zeroInt);
            values.put("percent_done", zeroInt);
            values.put("calories_burned", zeroInt);

            // Updates one row per day from 1 to 30; any other day value is left as it is.
            db.update("results", values, "day = " + Integer.toString(i), null);

        }

        // A null where clause deletes every row of the dated table.
        db.delete("results_butt_legs",null,null);
    }

    /**
     * The version is fixed at 1, so this runs only for a database file that has a lower stored
     * version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No schema migrations.
    }
}
