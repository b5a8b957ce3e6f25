set -e
cd target
rm -rf x r
mkdir x r
P=com.seltafen.fitness.ui
for a;do
d=x/${a##*/}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ -s $d/R.txt ]&&P=$P:$(grep -Pom1 'package="\K[^"]+' $d/AndroidManifest.xml)
done
sed -i -e 's/<id name=/<item type="id" name=/' -e 's/format="[^"]*" name="android:/name="android:/' -e 's/name="android:lStar"/format="float" name="android_lStar"/' x/*/res/values/values.xml
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf -- '-S %s ' x/*/res) -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk --extra-packages $P
javac -nowarn -d classes $(find r -name R.java)
