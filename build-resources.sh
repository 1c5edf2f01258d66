#!/usr/bin/env bash
# Build step run by Maven (generate-sources): takes each AAR's classes.jar and res/, then runs
# Debian's aapt over the app's and the libraries' resources in one id space. It writes R for every
# package the code imports R from, the resource apk and the config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar-res
res_args=(-S src/main/res)
packages=(com.ibm.cio.be.daimler.readyTo com.ixtatia.ldsso com.ixrerex.auth com.ixrerex.bam com.ixrerex.dv
          com.ixrerex.face com.ixrerex.nv com.jalvolia.zoom.sdk unnamed butterknife)
unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar); dir=$t/aar-res/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  if [ -d "$dir/res" ]; then
    # aapt 10 rejects <id name="..."/> in values
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    # and an @id that a layout names before the layout that defines it
    find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $t/aars/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes; done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I $fw -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.obvetix.readyto
PROPS
