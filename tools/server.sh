#!/usr/bin/env bash
# Runs the Api Factory stand-in on its own: tools/server.sh PORT DATA_FILE [TOKEN_LIFETIME_MS]
set -euo pipefail
cd "$(dirname "$0")/.."
. tools/jdk.sh
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec "$JAVA_HOME/bin/java" -cp "target/classes:$(cat target/classpath.txt)" server.ApiFactoryServer "$@"
