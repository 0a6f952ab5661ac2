#!/bin/sh
# Stand-in for the app's backend: makes its TLS key and how the app's JVM reaches it.
# Usage: setup.sh TARGET_DIR [IP]   (IP defaults to 127.0.0.1; another loopback address lets two test runs work side by side)
#   TARGET_DIR/stub-server.p12  self-signed key of the stand-in (password changeit), kept if present
#   TARGET_DIR/stub-trust.p12   trust store holding that certificate (password changeit)
#   TARGET_DIR/stub-hosts       the app's host names on IP (for -Djdk.net.hosts.file)
set -e
dir=${1:?usage: setup.sh TARGET_DIR [IP]}
ip=${2:-127.0.0.1}
mkdir -p "$dir"
if [ ! -f "$dir/stub-server.p12" ]; then
  rm -f "$dir/stub-trust.p12"
  keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.service.example" \
    -ext "SAN=dns:api.service.example,dns:api.routing.example,dns:api.sample.example,ip:127.0.0.1" \
    -keystore "$dir/stub-server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
fi
if [ ! -f "$dir/stub-trust.p12" ]; then
  keytool -exportcert -rfc -alias stub-server -keystore "$dir/stub-server.p12" -storepass changeit \
    -file "$dir/stub-server.crt"
  keytool -importcert -noprompt -alias stub-server -file "$dir/stub-server.crt" \
    -keystore "$dir/stub-trust.p12" -storetype PKCS12 -storepass changeit
fi
printf "$ip api.service.example api.routing.example api.sample.example localhost\n" > "$dir/stub-hosts"
