#!/usr/bin/env bash
# Builds the app and runs all its tests under Robolectric (SDK 35 needs a JDK of 21 or later).
set -euo pipefail
cd "$(dirname "$0")/.."
. tools/jdk.sh
mvn -B test "$@"
