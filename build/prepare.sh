#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes into target/classes,
# makes their resources linkable by Debian's aapt (build/fix_res.py), generates R for the app and
# every library package, the resource APK that Robolectric loads, and Robolectric's test config.
# Arguments: the build folder; the Kotlin files (names) left out of the build.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
mkdir -p "$T"; T=$(cd "$T" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
: >> "$T/dropped-styleable-attrs.txt"
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/kotlin-src"

packages=()
resdirs=()
for aar in "$T"/aars/*.aar; do
    n=$(basename "$aar" .aar)
    d=$T/aar/$n
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"
        unzip -q -o "$aar" -d "$d"
        if [ -f "$d/classes.jar" ]; then
            unzip -qq -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
        fi
        if [ -d "$d/res" ]; then
            python3 build/fix_res.py "$d/res" "$T/framework-attrs.txt" "$FRAMEWORK"
        fi
        touch "$d/.done"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        resdirs+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done

# Kotlin sources that compile: every .kt under src/main/kotlin but the excluded ones.
rm -rf "$T/kotlin-src"; mkdir -p "$T/kotlin-src"
excluded=" ${2:-} "
for f in src/main/kotlin/*/*.kt; do
    [ -e "$f" ] || continue
    case "$excluded" in *" $(basename "$f") "*) continue ;; esac
    mkdir -p "$T/kotlin-src/$(basename "$(dirname "$f")")"
    cp "$f" "$T/kotlin-src/$(basename "$(dirname "$f")")/"
done

extra=$(IFS=:; echo "${packages[*]}")
# aapt links a copy of the manifest without the attribute values newer than its framework (API 29);
# Robolectric reads the manifest itself.
sed -E 's/ android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$T/AndroidManifest.xml" -S src/main/res "${resdirs[@]}" \
    -I "$FRAMEWORK" --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
python3 build/fix_r.py "$T/generated-sources/r" "$T/dropped-styleable-attrs.txt" \
    "$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.dranotix.meetup
PROPS
