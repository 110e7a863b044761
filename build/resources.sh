#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the library AARs that maven-dependency-plugin
# copied to target/aar, rewrites the old support-library ones to androidx with jetifier, and
# compiles the app's and the libraries' resources with Debian's aapt into R.java and
# target/resources.ap_, which Robolectric reads through test_config.properties.
# Argument: the classpath that holds jetifier-processor.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/aar-jetified" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

# Libraries built on com.android.support: rewrite them to androidx.
old=()
for aar in "$t"/aar/*.aar; do
  case ${aar##*/} in androidx.*|com.google.*|com.github.bumptech.*) ;; *) old+=("$aar") ;; esac
done
cat > "$t/Jetify.java" <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            files.add(new FileMapping(in, new File(args[0], in.getName())));
        }
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS())
                .transform2(files, false, false);
    }
}
EOF
java -cp "$1" "$t/Jetify.java" "$t/aar-jetified" "${old[@]}"

# Unpack: classes into target/classes, resources into target/aar-x/NAME/res.
res_dirs=() packages=()
for aar in "$t"/aar/*.aar "$t"/aar-jetified/*.aar; do
  case " ${old[*]} " in *" $aar "*) continue ;; esac
  x="$t/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  [ -d "$x/res" ] || continue
  # aapt v1 rejects three forms that newer AAR tools write.
  find "$x/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$x/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res_dirs+=(-S "$x/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  # An R class only for the libraries whose classes read their own R.
  if [ -f "$x/classes.jar" ] && unzip -p "$x/classes.jar" | grep -a "${pkg//.//}/R\\$" >/dev/null; then
    packages+=("$pkg")
  fi
done

# AARs that only the tests use (Robolectric's androidx.test): classes only.
for aar in "$t"/aar-test/*.aar; do
  [ -f "$t/aar/${aar##*/}" ] && continue
  unzip -p "$aar" classes.jar > "$t/test.jar"
  unzip -qo "$t/test.jar" -d "$t/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  -0 wav -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_dirs[@]}" -A src/main/assets -F "$t/resources.ap_" \
  -J "$t/generated-sources/r" --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jaldarel.buttandlegsworkout
EOF
