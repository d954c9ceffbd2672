#!/usr/bin/env bash
# Makes target/android-libs.jar (library and R classes) and target/app.apk.
set -euo pipefail
shopt -s nullglob
out=target/android
rm -rf $out && mkdir -p $out/classes $out/r
mvn -q dependency:copy -Dartifact=io.get-coursier:interface:1.0.30 -DoutputDirectory=$out
java -cp $out/interface-1.0.30.jar build/Resolve.java bom:androidx.compose:compose-bom:2024.12.01 \
  dependency:androidx.activity:activity-compose:1.9.3 dependency:androidx.compose.material3:material3-android:1.3.1 \
  dependency:androidx.datastore:datastore-preferences-android:1.1.1 \
  dependency:androidx.compose.ui:ui-tooling-preview-android:1.7.6 dependency:androidx.compose.ui:ui-test-junit4-android:1.7.6 \
  dependency:org.jetbrains.kotlin:kotlin-compose-compiler-plugin-embeddable:2.2.21 force:org.jetbrains.kotlin:kotlin-stdlib:2.2.21 \
  force:androidx.lifecycle:lifecycle-runtime:2.8.3 force:androidx.lifecycle:lifecycle-common:2.8.3 force:androidx.test:monitor:1.8.0 > $out/files
cp $(grep compose-compiler-plugin $out/files) target/compose-compiler.jar
for aar in $(grep '\.aar$' $out/files); do unzip -qo $aar -d $out/$(basename $aar); done
for jar in $(grep '\.jar$' $out/files | grep -v compose-compiler) $out/*.aar/classes.jar $out/*.aar/libs/*.jar; do
  unzip -qn $jar -d $out/classes
done
# aapt 1 knows neither <id> tags nor android:lStar.
sed -i 's/<id name=/<item type="id" name=/; /android:lStar/d' $out/*.aar/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf ' -S %s' $out/*.aar/res) \
  --extra-packages $(grep -ho 'package="[^"]*"' $out/*.aar/AndroidManifest.xml | cut -d'"' -f2 | paste -sd:) \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk -J $out/r
javac -d $out/classes $(find $out/r -name R.java)
jar cf target/android-libs.jar -C $out/classes .
