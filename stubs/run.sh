#!/usr/bin/env bash
# The project's two commands (see README):
#   bash stubs/run.sh test    builds the app and the stand-ins, starts the stand-in server, runs the tests, stops it
#   bash stubs/run.sh start   builds, starts the stand-in server and launches the program in Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
server=stubs/server/server.sh
stop() { [ -f "$server" ] && bash "$server" stop || true; }
[ -f "$server" ] && { trap stop EXIT; bash "$server" start; }
case "${1:-test}" in
  test) mvn -B test ;;
  start) mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch=true ;;
  *) echo "usage: $0 test|start" >&2; exit 2 ;;
esac
