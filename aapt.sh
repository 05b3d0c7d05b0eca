#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies has put every AAR in target/aars.
set -euo pipefail
command -v aapt >/dev/null || { echo 'aapt.sh: aapt not found, run: apt-get install -y aapt android-framework-res unzip' >&2; exit 1; }
T=target; rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/classes $T/generated-sources/r
S=(); P=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done  # AAR code onto the class path
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item name="\1" type="id"/>|g' {} +  # aapt1 lacks <id/>
  S+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
