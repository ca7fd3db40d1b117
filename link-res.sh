#!/usr/bin/env bash
# Run by the build in target/: unpacks each AAR that Maven copied to aar/, puts its classes into
# classes/, then links R (into r/) and the resource apk app.apk with aapt.
set -e
mkdir -p r classes
res= pk=
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d classes; done
  # aapt v1 wants ids as items
  [ ! -f "$d/res/values/values.xml" ] || sed -i "s/<id /<item type='id' /g" "$d/res/values/values.xml"
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages "${pk#:}"
