set -e
mvn -q dependency:copy -Dartifact=org.bspfsystems:yamlconfiguration:1.3.3 -DoutputDirectory=target
echo # mvn ends without a newline
javac -d target -cp 'target/*' $(find src stubs -name '*.java')
jar cf target/DelayedCommands.jar -C target me -C src/main/resources .
t() {
	want=$1
	shift
	[ "$(java -cp 'target:target/*' org.bukkit.plugin.java.JavaPlugin "$@")" = "$want" ] || { echo "failed: $*"; exit 1; }
}
t 'true
console: /say Hello
console: /say Bye' op dc example
t false player dc example
t false op dc none
t false console dc
echo '4 passed, 0 failed'
