#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun in generate-sources):
# unpacks the AARs onto the class paths and lets Debian's aapt generate R and the resource apk.
set -euo pipefail
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/aapt

unpack() { # aar file, class output dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && (cd "$dir" && jar xf "$OLDPWD/$1")
    fi
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
    done
    rm -rf "$2/META-INF"
}
for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
mkdir -p $T/test-aar-classes
for a in $T/aars/test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-aar-classes; done
# support-library users rewritten to AndroidX by jarjar
(cd $T/classes && jar xf ../support/glide.jar && jar xf ../support/multislider.jar && rm -rf META-INF)
[ -d $T/aar/multislider-1.2 ] || cp -r $T/support/multislider $T/aar/multislider-1.2

# resources: the app's res first, then each library's
args=(-S src/main/res)
pkgs=com.payu.payuui
for d in $T/aar/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != androidx.core ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$p"
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${assets[@]}" \
    --custom-package com.ecommerce.fashion --extra-packages "$pkgs" \
    -J $T/generated-sources/aapt -F $T/resources.ap_

# where Robolectric finds the manifest and resources
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ecommerce.fashion
P
