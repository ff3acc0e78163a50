#!/usr/bin/env bash
# Runs in target/ at generate-sources: unpacks the AARs that Maven copied to aar/main and aar/test,
# puts their classes into classes/ and test-classes/, and has aapt make R and resources.ap_.
set -e
t=$PWD
for a in aar/*/*.aar; do
    d=$t/$(dirname "$a")/$(basename "$a" .aar)
    mkdir -p "$d" && cd "$d" && jar xf "$t/$a"
    out=$t/classes
    case $a in aar/test/*) out=$t/test-classes ;; esac
    mkdir -p "$out" && cd "$out" && jar xf "$d/classes.jar"
done
cd "$t"
res() { echo "-S aar/main/com.android.support.$1-28.0.0/res"; }
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res \
    $(res appcompat-v7) $(res support-compat) $(res coordinatorlayout) $(res support-media-compat) \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat \
    -J generated-sources/r -F resources.ap_
