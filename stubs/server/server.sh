#!/usr/bin/env bash
# Stand-in server for the app's servers: build, make the TLS key pair and trust store, start in the background
# on 127.0.0.1:80 and :443, or stop. Usage: server.sh start|stop|status. Works from any directory.
set -euo pipefail
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
IP="${STANDIN_IP:-127.0.0.1}"  # another loopback address lets several checkouts run their own server
T="$DIR/target"; PID="$T/server.pid"; KS="$T/server.p12"; TS="$T/truststore.jks"; CERT="$T/server.crt"

running() { [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; }
answers() { (exec 3<>"/dev/tcp/$IP/$1") 2>/dev/null; }

start() {
  if running; then echo "stand-in server already running (pid $(cat "$PID"))"; return 0; fi
  mkdir -p "$T"
  if ! mvn -B -q -o -f "$DIR/pom.xml" package -DskipTests > "$T/build.log" 2>&1; then
    mvn -B -q -f "$DIR/pom.xml" package -DskipTests > "$T/build.log" 2>&1 || { cat "$T/build.log" >&2; return 1; }
  fi
  mkdir -p "$T"
  local san; san="$(awk '!/^#/ && NF>=2 {printf "%sdns:%s", (n++ ? "," : ""), $2}' "$DIR/hosts"),ip:127.0.0.1"
  if [ ! -f "$KS" ] || [ ! -f "$TS" ] || [ "$DIR/hosts" -nt "$KS" ]; then
    rm -f "$KS" "$TS" "$CERT"
    keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
      -ext "SAN=$san" -storetype PKCS12 -keystore "$KS" -storepass changeit -keypass changeit >/dev/null 2>&1
    keytool -exportcert -rfc -alias stand-in -keystore "$KS" -storepass changeit -file "$CERT" >/dev/null 2>&1
    keytool -importcert -noprompt -alias stand-in -file "$CERT" -storetype JKS -keystore "$TS" -storepass changeit >/dev/null 2>&1
  fi
  nohup java -cp "$T/classes:$T/lib/*" stand.Main "$DIR" "$IP" > "$T/server.log" 2>&1 &
  echo $! > "$PID"
  for _ in $(seq 1 100); do
    if answers 80 && answers 443; then echo "stand-in server started (pid $(cat "$PID"), log $T/server.log)"; return 0; fi
    running || break
    sleep 0.2
  done
  echo "stand-in server failed to start; see $T/server.log" >&2; tail -20 "$T/server.log" >&2 || true; stop >/dev/null; return 1
}

stop() {
  if running; then
    local p; p="$(cat "$PID")"; kill "$p"
    for _ in $(seq 1 50); do kill -0 "$p" 2>/dev/null || break; sleep 0.1; done
    kill -0 "$p" 2>/dev/null && kill -9 "$p" || true
    echo "stand-in server stopped"
  else echo "stand-in server not running"; fi
  rm -f "$PID"
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  status) running && echo "running (pid $(cat "$PID"))" || { echo "not running"; exit 1; } ;;
  *) echo "usage: $0 start|stop|status" >&2; exit 2 ;;
esac
