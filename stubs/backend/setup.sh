#!/bin/sh
# Writes what the JVM needs to reach the backend replacement by settings: BUILD_DIR/backend-hosts
# (every host the app calls, at IP; for -Djdk.net.hosts.file) and BUILD_DIR/backend.p12 (a
# self-signed certificate naming those hosts: the server's keystore and the client's trust store).
# Usage: setup.sh BUILD_DIR [IP]
set -e
dir=$1; ip=${2:-127.0.0.1}
hosts="shop.market.example api.example shop.example store-one.example store-two.example shop.sellerapp.example api.store.example seller-api.example api.seller.example shop.seller-backend.example cos.ap-nanjing.myqcloud.com"
mkdir -p "$dir"
echo "$ip $hosts localhost" > "$dir/backend-hosts"
if [ ! -f "$dir/backend.p12" ]; then
  san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=shop.market.example" \
    -ext "SAN=${san}dns:localhost,ip:$ip" -keystore "$dir/backend.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
fi
