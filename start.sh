#!/bin/sh
# Starts the app in Robolectric from its launcher; type commands on standard input (README: Start the app).
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=src/test/resources/standin-hosts \
    -Dmedia="${1:-media}" -Dnetwork="${2:-}" -Dshots=target/screens \
    -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:target/aar/idling/classes.jar:$(cat target/cp.txt)" \
    com.minezo.freeonlinevideodownloader.Start
