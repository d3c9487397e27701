#!/usr/bin/env python3
"""Stand-in for the LastApp.ai API, so that NexusFlow can register its anonymous users on this machine.
It is not the real service: it serves the one call the app makes,
    POST /apps/<app id>/tables/<table>/records   with a JSON object as the body,
accepts only the app id it is started with, gives each new record a new "id", keeps the records in a
JSON file ({table: [records]}) and answers with the stored record.
Usage: python3 stubs/lastapp_stub.py [port=8765] [data file=target/lastapp_stub.json] [app id=YOUR_APP_ID]"""
import json
import re
import sys
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
DATA = sys.argv[2] if len(sys.argv) > 2 else "target/lastapp_stub.json"
APP_ID = sys.argv[3] if len(sys.argv) > 3 else "YOUR_APP_ID"


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        path = re.fullmatch(r"/apps/([^/]+)/tables/([^/]+)/records", self.path)
        if not path:
            return self.answer(404, {"error": "unknown path"})
        if path[1] != APP_ID:
            return self.answer(403, {"error": "unknown app id"})
        try:
            record = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))
        except ValueError:
            record = None
        if not isinstance(record, dict):
            return self.answer(400, {"error": "the body must be a JSON object"})
        record["id"] = uuid.uuid4().hex
        try:
            with open(DATA) as f:
                tables = json.load(f)
        except FileNotFoundError:
            tables = {}
        tables.setdefault(path[2], []).append(record)
        with open(DATA, "w") as f:
            json.dump(tables, f)
        self.answer(201, record)

    def answer(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
