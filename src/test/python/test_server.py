#!/usr/bin/env python3
"""The stand-in back end (stubs/server/server.py) with routes that only the tests use (no authorization):
  POST /__test/organization/{id}/unexpire   organizations are answered expired; this clears it for one
  POST /__test/organization/{id}/expire     sets it again
  POST /__test/reset                        drops all posted data and reloads the seed
  GET  /__test/db/{collection}              what the server holds (expenses, reports, logs, ...)
Run as the server itself: python3 src/test/python/test_server.py [--port N] [--seed FILE] [--verbose]
"""
import os
import re
import sys

sys.path.insert(0, os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "..", "..", "stubs", "server"))
import server  # noqa: E402


class TestApp(server.App):
    def __init__(self, seed_path):
        super().__init__(seed_path)
        self.routes[:0] = [(m, re.compile(p + r"/?"), False, h) for m, p, h in (
            ("POST", r"/__test/organization/(\d+)/(unexpire|expire)", self.test_expiry),
            ("POST", r"/__test/reset", self.test_reset),
            ("GET", r"/__test/db/(\w+)", self.test_db))]

    def test_expiry(self, ctx, oid, what):
        o = self.s.orgs.get(int(oid))
        if not o:
            raise server.ApiError(404, "Organization %s not found." % oid)
        o["expired"] = what == "expire"
        return {"id": o["id"], "expired": o["expired"]}

    def test_reset(self, ctx):
        self.s.reset()
        return {"reset": True}

    def test_db(self, ctx, coll):
        return {coll: [{k: v for k, v in x.items() if not isinstance(v, bytes)}
                       for x in self.s.db.get(coll, {}).values()]}


if __name__ == "__main__":
    server.main(app_class=TestApp)
