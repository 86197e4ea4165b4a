#!/usr/bin/env python3
# Stand-in for the app's back end (DeclareeApi) and the maps web services (DistanceDirectionApi, places), on this machine.
"""
Run:   python3 stubs/server/server.py [--port N] [--seed FILE] [--verbose]
       Port 0 or none picks a free port. Binds 127.0.0.1 only. The first line printed is
       "Listening on http://127.0.0.1:PORT/"; use that address as the app's server setting
       (Preferences' server address) and, for the maps calls, as the maps base (paths /maps/api/...).

State lives in memory, seeded from seed.json next to this file (users, two organizations with
settings, categories, payment methods, tags, VATs, mileage rates, compensation types, custom
fields, activities, holidays, currencies, places, flights). Everything posted gets new ids.
Every organization is answered expired, whatever the seed says: the app's expiry check stays in force.
"""
import argparse
import datetime
import json
import math
import os
import re
import secrets
import sys
import threading
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

try:
    from zoneinfo import ZoneInfo
except ImportError:  # pragma: no cover
    ZoneInfo = None

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.RLock()
EARTH_RADIUS_M = 6371008.8


class ApiError(Exception):
    def __init__(self, status, message, fields=None, extra=None):
        super().__init__(message)
        self.status = status
        self.body = {"code": status, "message": message}
        if fields:  # form-style errors, as the app's error parsers read them
            self.body["errors"] = {"errors": [message],
                                   "children": {k: {"errors": [v]} for k, v in fields.items()}}
        if extra:
            self.body.update(extra)


def utcnow(ts=None):
    """Naive UTC datetime, now or from a unix timestamp."""
    t = datetime.datetime.now(datetime.timezone.utc) if ts is None else \
        datetime.datetime.fromtimestamp(ts, datetime.timezone.utc)
    return t.replace(tzinfo=None)


def now():
    return utcnow().strftime("%Y-%m-%dT%H:%M:%S")


def as_id(v):
    """Accepts 12, "12", {"id": 12}; gives int or None."""
    if isinstance(v, dict):
        v = v.get("id")
    try:
        return int(v) if v not in (None, "", 0, "0") else None
    except (TypeError, ValueError):
        return None


def num(v, default=None):
    try:
        return float(v) if v not in (None, "") else default
    except (TypeError, ValueError):
        return default


def parse_time(s):
    """ISO date/time as the app writes it (optional Z/offset/millis) -> naive datetime, or None."""
    if not s:
        return None
    s = str(s).strip().replace(" ", "T")
    s = re.sub(r"(\.\d+)?(Z|[+-]\d\d:?\d\d)$", "", s)
    for fmt in ("%Y-%m-%dT%H:%M:%S", "%Y-%m-%dT%H:%M", "%Y-%m-%d", "%d-%m-%Y", "%d/%m/%Y", "%Y%m%d"):
        try:
            return datetime.datetime.strptime(s, fmt)
        except ValueError:
            pass
    return None


def tz_offset(zone, when=None, fallback=0):
    """(raw offset, dst offset) in seconds for an IANA zone at a UTC datetime."""
    when = when or utcnow()
    if ZoneInfo:
        try:
            z = ZoneInfo(zone)
            aware = when.replace(tzinfo=datetime.timezone.utc).astimezone(z)
            dst = int((aware.dst() or datetime.timedelta()).total_seconds())
            return int(aware.utcoffset().total_seconds()) - dst, dst
        except Exception:
            pass
    return fallback, 0


def haversine(a, b):
    la1, lo1, la2, lo2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    h = math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2
    return 2 * EARTH_RADIUS_M * math.asin(min(1.0, math.sqrt(h)))


def encode_polyline(points):
    out, last = [], (0, 0)
    for lat, lng in points:
        cur = (int(round(lat * 1e5)), int(round(lng * 1e5)))
        for d in (cur[0] - last[0], cur[1] - last[1]):
            v = ~(d << 1) if d < 0 else d << 1
            while v >= 0x20:
                out.append(chr((0x20 | (v & 0x1f)) + 63))
                v >>= 5
            out.append(chr(v + 63))
        last = cur
    return "".join(out)


def image_size(data):
    """(width, height) of a PNG or JPEG, else (0, 0)."""
    if data[:8] == b"\x89PNG\r\n\x1a\n" and len(data) >= 24:
        return int.from_bytes(data[16:20], "big"), int.from_bytes(data[20:24], "big")
    i = 2
    if data[:2] == b"\xff\xd8":
        while i + 9 < len(data):
            if data[i] != 0xFF:
                break
            marker, seg = data[i + 1], int.from_bytes(data[i + 2:i + 4], "big")
            if marker in (0xC0, 0xC1, 0xC2):
                return int.from_bytes(data[i + 7:i + 9], "big"), int.from_bytes(data[i + 5:i + 7], "big")
            i += 2 + seg
    return 0, 0


def parse_multipart(body, content_type):
    """{name: (filename, content_type, bytes)} from a multipart/form-data body."""
    m = re.search(r'boundary="?([^";]+)"?', content_type or "")
    parts = {}
    if not m:
        return parts
    for chunk in body.split(b"--" + m.group(1).encode())[1:]:
        if chunk.startswith(b"--"):
            break
        head, _, data = chunk.lstrip(b"\r\n").partition(b"\r\n\r\n")
        if data.endswith(b"\r\n"):
            data = data[:-2]
        headers = head.decode("utf-8", "replace")
        name = re.search(r'name="([^"]*)"', headers)
        fname = re.search(r'filename="([^"]*)"', headers)
        ctype = re.search(r"(?im)^content-type:\s*(.+)$", headers)
        if name:
            parts[name.group(1)] = (fname.group(1) if fname else None,
                                    ctype.group(1).strip() if ctype else None, data)
    return parts


# ---------------------------------------------------------------------------------------------
# State
# ---------------------------------------------------------------------------------------------

class Store:
    COLLECTIONS = ("expenses", "reports", "journeys", "advances", "resources", "rows", "entries",
                   "phones", "logs")

    def __init__(self, seed_path):
        self.seed_path = seed_path
        self.reset()

    def reset(self):
        with open(self.seed_path, encoding="utf-8") as f:
            seed = json.load(f)
        self.users = {u["id"]: u for u in seed["users"]}
        self.orgs = {o["id"]: dict(o, expired=True) for o in seed["organizations"]}
        self.currencies = {c["cur"]: c for c in seed["currencies"]}
        self.places = seed["places"]
        for i, p in enumerate(self.places):
            p["num_id"] = i + 1
        self.flights = seed["flights"]
        self.tokens = {}
        self.db = {c: {} for c in self.COLLECTIONS}
        self.seq = 1000

    def new_id(self):
        self.seq += 1
        return self.seq

    def add(self, coll, obj):
        obj["id"] = self.new_id()
        self.db[coll][obj["id"]] = obj
        return obj

    def find(self, coll, oid, org_id=None, status=404, what=None):
        obj = self.db[coll].get(as_id(oid))
        if obj is None or (org_id is not None and obj.get("org_id") != org_id):
            raise ApiError(status, "%s %s not found." % (what or coll.rstrip("s").capitalize(), oid))
        return obj

    def by_hash(self, coll, h, user_id):
        if not h:
            return None
        return next((o for o in self.db[coll].values() if o.get("hash") == h and o.get("user_id") == user_id), None)

    # --- lookups in an organization's seeded lists ---
    def item(self, org, key, iid):
        iid = as_id(iid)
        return next((x for x in org.get(key, []) if x["id"] == iid), None) if iid else None

    def rate(self, cur):
        c = self.currencies.get((cur or "").upper())
        return c["rate"] if c else None

    def convert(self, amount, cur, org):
        r, base = self.rate(cur), self.rate(org["settings"].get("currency"))
        if amount is None:
            return None
        return round(amount * (r or 1.0) / (base or 1.0), 2)

    # --- places ---
    def place(self, pid):
        return next((p for p in self.places if p["place_id"] == pid), None)

    def search_places(self, text):
        q = (text or "").strip().lower()
        if q.startswith("place_id:"):
            p = self.place(q[9:].strip())
            return [p] if p else []
        if not q:
            return []
        tokens = [t for t in re.split(r"[^\w]+", q) if t]
        scored = []
        for p in self.places:
            name, addr, hay = p["name"].lower(), p["address"].lower(), " ".join(
                (p["name"], p["address"], p["city"], p["country"], p["countryCode"])).lower()
            if q in (name, addr):
                s = 3
            elif q in hay:
                s = 2
            elif tokens and all(t in hay for t in tokens):
                s = 1
            else:
                continue
            scored.append((-s, len(p["address"]), p))
        return [p for _, _, p in sorted(scored, key=lambda x: (x[0], x[1]))]

    def nearest_place(self, lat, lng, max_m=500000):
        best = min(self.places, key=lambda p: haversine((lat, lng), (p["lat"], p["lng"])), default=None)
        if best and haversine((lat, lng), (best["lat"], best["lng"])) <= max_m:
            return best
        return None

    def resolve_point(self, text):
        """'lat,lng' | 'place_id:X' | a place name/address -> (lat, lng, label) or None."""
        text = urllib.parse.unquote_plus(text or "").strip()
        for prefix in ("via:",):
            if text.startswith(prefix):
                text = text[len(prefix):]
        m = re.fullmatch(r"\s*(-?\d+(?:\.\d+)?)\s*,\s*(-?\d+(?:\.\d+)?)\s*", text)
        if m:
            lat, lng = float(m.group(1)), float(m.group(2))
            near = self.nearest_place(lat, lng, 2000)
            return lat, lng, near["address"] if near else "%s,%s" % (lat, lng)
        hits = self.search_places(text)
        return (hits[0]["lat"], hits[0]["lng"], hits[0]["address"]) if hits else None


# ---------------------------------------------------------------------------------------------
# JSON views, named and shaped as the app's pojos read them
# ---------------------------------------------------------------------------------------------

class Views:
    def __init__(self, store):
        self.s = store

    def user(self, u, full=False):
        if u is None:
            return None
        out = {k: u.get(k) for k in ("id", "username", "email", "fullName", "first_name", "last_name",
                                     "default_country", "default_currency")}
        out["roles"] = u.get("roles", [])
        out["groups"] = u.get("groups", [])
        if full:
            sub = self.s.users.get(u.get("submits_to_id"))
            out.update({
                "submits_to_id": u.get("submits_to_id"), "submits_to": self.user(sub), "approves_to": self.user(sub),
                "submits_to_fullname": sub and sub["fullName"], "submits_to_email": sub and sub["email"],
                "submits_to_username": sub and sub["username"], "approves_to_fullname": sub and sub["fullName"],
                "approves_to_email": sub and sub["email"], "approves_to_username": sub and sub["username"],
                "switchTargets": [self.user(self.s.users[i]) for i in u.get("switch_target_ids", []) if i in self.s.users],
                "default_from_location": None, "default_to_location": None, "default_category": None,
                "default_payment_method": None, "default_tag1": None, "default_tag2": None, "default_tag3": None,
                "user_selected_organization_id": u.get("selected_organization_id"),
                "selected_organization": self.org(self.s.orgs[u["selected_organization_id"]]),
            })
        return out

    def vat(self, org, vid):
        v = self.s.item(org, "vats", vid)
        return dict(v, org_id=org["id"]) if v else None

    def category(self, org, cid):
        c = self.s.item(org, "categories", cid)
        if not c:
            return None
        out = {k: v for k, v in c.items() if k != "vat_ids"}
        out.update(org_id=org["id"], groups=c.get("groups", []),
                   vats=[self.vat(org, v) for v in c.get("vat_ids", [])])
        return out

    def payment_method(self, org, pid):
        p = self.s.item(org, "payment_methods", pid)
        if not p:
            return None
        return dict(p, orgID=org["id"], category_expenditure_cash=None, category_expenditure_private=None,
                    users=p.get("users", []))

    def tag(self, org, tid):
        t = self.s.item(org, "tags", tid)
        if not t:
            return None
        out = {k: v for k, v in t.items() if k != "parent_id"}
        out.update(org_id=org["id"], enabled=t.get("enabled", True), groups=t.get("groups", []),
                   parent={"id": t["parent_id"]} if t.get("parent_id") else None, manager=None,
                   explanation=t.get("explanation", ""), proof_required=t.get("proof_required", False),
                   has_children=any(x.get("parent_id") == t["id"] for x in org.get("tags", [])))
        return out

    def mileage_rate(self, org, mid):
        m = self.s.item(org, "mileage_rates", mid)
        if not m:
            return None
        return dict(m, org_id=org["id"], groups=m.get("groups", []), category=self.category(org, m.get("category_id")))

    def compensation(self, org, cid):
        c = self.s.item(org, "compensation_types", cid)
        if not c:
            return None
        return dict(c, organizationId=org["id"], groups=c.get("groups", []), vat=self.vat(org, c.get("vat_id")),
                    category=self.category(org, c.get("category_id")), tag1=None, tag2=None, tag3=None)

    def activity(self, org, aid):
        a = self.s.item(org, "activities", aid)
        return dict(a, orgId=org["id"], groups=a.get("groups", [])) if a else None

    def custom_fields(self, org, kind):
        out = []
        for f in org.get("custom_fields", {}).get(kind, []):
            f = dict(f, orgId=org["id"])
            f["options"] = [dict(o, fieldId=f["id"], groups=o.get("groups", [])) for o in f.get("options", [])]
            f.setdefault("default_option", None)
            f.setdefault("parent_id", 0)  # the app lists the fields of parent_id 0 and category_id 0 (or the expense's)
            f.setdefault("category_id", 0)
            out.append(f)
        return out

    def org(self, o):
        out = {k: v for k, v in o.items() if k not in ("custom_fields", "policy")}
        tags = [self.tag(o, t["id"]) for t in o.get("tags", [])]
        out.update(
            tags=tags, tags_count=len(tags), tag_levels=o.get("tag_levels", []),
            categories=[self.category(o, c["id"]) for c in o.get("categories", [])],
            vats=[self.vat(o, v["id"]) for v in o.get("vats", [])],
            payment_methods=[self.payment_method(o, p["id"]) for p in o.get("payment_methods", [])],
            compensation_types=[self.compensation(o, c["id"]) for c in o.get("compensation_types", [])],
            mileage_rates=[self.mileage_rate(o, m["id"]) for m in o.get("mileage_rates", [])],
            activities=[self.activity(o, a["id"]) for a in o.get("activities", [])],
            holidays=[dict(h, orgId=o["id"]) for h in o.get("holidays", [])],
        )
        return out

    def origin(self, p):
        """A seeded place as Origin/Destination."""
        return {"id": p["num_id"], "label": p["name"], "country": p["country"], "city": p["city"],
                "google_id": p["place_id"], "countryCode": p["countryCode"], "timezone": p["timezone"],
                "latitude": str(p["lat"]), "longitude": str(p["lng"]), "whitelisted": p.get("whitelisted", False)}

    def resource(self, r):
        if not r:
            return None
        return {k: r.get(k) for k in ("id", "name", "filename", "hash", "content_type", "size", "width", "height",
                                      "provider_name", "org_id", "user_id")}

    def field_values(self, org, values):
        out = []
        for v in values or []:
            opt = None
            for kind in ("expense", "report", "advance"):
                for f in org.get("custom_fields", {}).get(kind, []):
                    for o in f.get("options", []):
                        if o["id"] == v.get("option"):
                            opt = dict(o, fieldId=f["id"], groups=o.get("groups", []))
            out.append({"id": v["id"], "field_id": v.get("field"), "value": v.get("value") if v.get("value") is not None
                        else (opt or {}).get("value"), "option": opt, "enabled": True})
        return out

    def report_brief(self, r):
        if not r:
            return None
        return {k: r.get(k) for k in ("id", "name", "hash", "state", "type", "user_id", "approver_id",
                                      "creation_date")} | {"organization_id": r["org_id"]}

    def expense(self, e):
        s, org = self.s, self.s.orgs[e["org_id"]]
        out = {k: e.get(k) for k in (
            "id", "hash", "description", "amount", "currency", "value", "expense_date", "creation_date", "modified_date",
            "type", "distance", "original_distance", "number", "charge", "country", "expenditure", "roundtrip",
            "billable", "status", "parent_id", "user_id", "comment", "stay_from", "stay_to")}
        pm = self.payment_method(org, e.get("payment_method"))
        out.update(
            organization_id=e["org_id"], reimbursable=(pm is None or pm.get("type") in (0, 1)),
            exported=False, category=self.category(org, e.get("category")), payment_method=pm,
            mileage_rate=self.mileage_rate(org, e.get("mileage_rate")),
            compensation_type=self.compensation(org, e.get("compensation_type")),
            tag1=self.tag(org, e.get("tag1")), tag2=self.tag(org, e.get("tag2")), tag3=self.tag(org, e.get("tag3")),
            report=self.report_brief(s.db["reports"].get(e.get("report"))),
            bill_vats=[{"id": b["id"], "amount": b.get("amount"), "base_amount": b.get("base_amount"),
                        "value": s.convert(num(b.get("amount")), e.get("currency"), org),
                        "base_value": s.convert(num(b.get("base_amount")), e.get("currency"), org),
                        "vat": self.vat(org, b.get("vat"))} for b in e.get("bill_vats", [])],
            locations=e.get("locations", []),
            resources=[self.resource(s.db["resources"].get(r)) for r in e.get("resources", []) if r in s.db["resources"]],
            field_values=self.field_values(org, e.get("field_values")),
            components=[c for c in (self.s.item(org, "compensation_types", e.get("compensation_type")) or {}).get(
                "components", []) if c["id"] in [as_id(x) for x in e.get("components") or []]],
            region=e.get("region"), allowance=e.get("allowance"),
            violations=Rules(s).expense(e, org),
        )
        return out

    def history(self, h):
        return {"id": h["id"], "action": h["action"], "date": h["date"], "transkey": h["transkey"],
                "custom1": h.get("custom1"), "custom2": h.get("custom2"), "custom3": None,
                "actor": self.user(self.s.users.get(h.get("actor"))), "subject": self.user(self.s.users.get(h.get("subject")))}

    def entry(self, en):
        return {k: en.get(k) for k in ("id", "date", "description", "seconds", "hash")} | {"rowId": en["row_id"]}

    def row(self, r):
        s, org = self.s, self.s.orgs[r["org_id"]]
        entries = sorted((en for en in s.db["entries"].values() if en["row_id"] == r["id"]), key=lambda x: x.get("date") or "")
        return {"id": r["id"], "hash": r.get("hash"), "status": r.get("status"), "reportServerId": r["report_id"],
                "activityId": r.get("activity"), "activity": self.activity(org, r.get("activity")),
                "tag1Id": r.get("tag1"), "tag2Id": r.get("tag2"),
                "tag1": self.tag(org, r.get("tag1")), "tag2": self.tag(org, r.get("tag2")),
                "total": sum(int(en.get("seconds") or 0) for en in entries),
                "entries": [self.entry(en) for en in entries]}

    def journey(self, j):
        return {k: j.get(k) for k in ("id", "hash", "vehicle", "flight", "transit", "departure", "arrival",
                                      "localized_departure", "localized_arrival", "duration_minutes", "origin",
                                      "destination")} | {"report_id": j["report_id"],
                                                         "ticket": self.resource(self.s.db["resources"].get(j.get("ticket")))}

    def advance(self, a):
        s, org = self.s, self.s.orgs[a["org_id"]]
        return {k: a.get(k) for k in ("id", "hash", "amount", "value", "currency", "rate", "date", "description")} | {
            "report_id": a.get("report"), "userId": a["user_id"], "authorId": a["user_id"], "organizationId": a["org_id"],
            "user": self.user(s.users.get(a["user_id"])), "author": self.user(s.users.get(a["user_id"])),
            "category": None, "resource": self.resource(s.db["resources"].get(a.get("resource"))),
            "field_values": self.field_values(org, a.get("field_values"))}

    def report(self, r, full=True):
        s, org = self.s, self.s.orgs[r["org_id"]]
        exps = [e for e in s.db["expenses"].values() if e.get("report") == r["id"]]
        rows = [x for x in s.db["rows"].values() if x["report_id"] == r["id"]]
        out = {k: r.get(k) for k in ("id", "hash", "name", "type", "state", "user_id", "approver_id", "creation_date",
                                     "modified_date", "submission_date", "period")}
        vals = [(e, e.get("value") or 0.0) for e in exps]
        out.update(
            organization_id=r["org_id"], deleted=False, tag1_id=r.get("tag1"), tag2_id=r.get("tag2"), tag3_id=r.get("tag3"),
            tag1=self.tag(org, r.get("tag1")), tag2=self.tag(org, r.get("tag2")), tag3=self.tag(org, r.get("tag3")),
            value=round(sum(v for _, v in vals), 2),
            vat=round(sum(s.convert(num(b.get("amount"), 0.0), e.get("currency"), org) for e in exps
                          for b in e.get("bill_vats", [])), 2),
            reimbursableValue=round(sum(v for e, v in vals if (self.payment_method(org, e.get("payment_method")) or {}).get("type", 0) in (0, 1)), 2),
            billableValue=round(sum(v for e, v in vals if e.get("billable")), 2),
            billCount=len(rows) if r["type"] == "timesheet" else len(exps),
            total=sum(int(en.get("seconds") or 0) for en in s.db["entries"].values() if en["report_id"] == r["id"]),
            violations=r.get("violations", []), payment_method_id=None, payment_method=None,
            user=self.user(s.users.get(r["user_id"])), approver=self.user(s.users.get(r.get("approver_id"))),
            history_items=[self.history(h) for h in r.get("history", [])],
            # lists carry them too: the app replaces a report's local journeys and synced advances with them
            journeys=[self.journey(j) for j in s.db["journeys"].values() if j["report_id"] == r["id"]],
            advances=[self.advance(a) for a in s.db["advances"].values() if a.get("report") == r["id"]],
        )
        if full:
            out.update(
                field_values=self.field_values(org, r.get("field_values")),
                rows=[self.row(x) for x in rows])
        if r["type"] == "timesheet":  # timesheet lists carry the rows too: the app replaces its local rows with them
            out["rows"] = [self.row(x) for x in rows]
        return out


# ---------------------------------------------------------------------------------------------
# Rules a report is evaluated against (organization settings, categories, policy, custom fields)
# ---------------------------------------------------------------------------------------------

NOTICE, WARNING, ERROR = 0, 1, 2


class Rules:
    def __init__(self, store):
        self.s = store

    def expense(self, e, org):
        st, out = org["settings"], []
        label = "expense %s" % (e.get("description") or e["id"])
        cat = self.s.item(org, "categories", e.get("category"))

        def v(t, text, field=None):
            out.append({"id": len(out) + 1, "type": t, "description": text, "field": field})
        if not e.get("resources") and e.get("type", 0) == 0:
            if (cat and cat.get("resource_required")) or st.get("resource_required"):
                # The [[anchor]] names the words of the regulations (seed) that the explanation's button opens at.
                v(ERROR, "A receipt is required for %s. [[Keep every receipt]]" % label, "resources")
            elif cat and cat.get("proof_required"):
                v(WARNING, "Proof is expected for %s." % label)
        if st.get("description_required") and not e.get("description"):
            v(WARNING, "Expense %s has no description." % e["id"])
        if st.get("category_required") and not cat:
            v(ERROR, "A category is required for %s." % label, "category")
        if st.get("tag_required") and not e.get("tag1"):
            v(ERROR, "A tag is required for %s." % label, "tag1")
        if st.get("payment_method_required") and not e.get("payment_method"):
            v(ERROR, "A payment method is required for %s." % label, "payment_method")
        limit = (org.get("policy") or {}).get("max_amount")
        if limit and (e.get("value") or 0) > limit:
            v(WARNING, "The amount of %s exceeds the limit of %.2f %s." % (label, limit, st.get("currency")))
        return out

    def report(self, r):
        org, out = self.s.orgs[r["org_id"]], []
        if r["type"] == "timesheet":
            if not any(en["report_id"] == r["id"] for en in self.s.db["entries"].values()):
                out.append({"type": ERROR, "description": "The timesheet has no entries."})
        else:
            exps = [e for e in self.s.db["expenses"].values() if e.get("report") == r["id"]]
            if not exps and not any(j["report_id"] == r["id"] for j in self.s.db["journeys"].values()):
                out.append({"type": ERROR, "description": "The report has no expenses."})
            for e in exps:
                out.extend(self.expense(e, org))
            given = {v.get("field") for v in r.get("field_values") or [] if v.get("value") or v.get("option")}
            for f in org.get("custom_fields", {}).get("report", []):
                if f.get("required") and f["id"] not in given:
                    out.append({"type": ERROR, "description": "%s is required." % f["name"]})
        for i, v in enumerate(out):
            v.update(id=r["id"] * 100 + i + 1)
        return out


# ---------------------------------------------------------------------------------------------
# Handlers
# ---------------------------------------------------------------------------------------------

class Ctx:
    def __init__(self, method, path, query, headers, raw):
        self.method, self.path, self.headers, self.raw = method, path, headers, raw
        self.q = {k: v[-1] for k, v in query.items()}
        self.user = None
        ctype = headers.get("Content-Type") or ""
        self.body = {}
        if raw and "multipart/" not in ctype:
            try:
                self.body = json.loads(raw.decode("utf-8"))
            except ValueError:
                pass
            if not isinstance(self.body, dict):
                self.body = {}


class App:
    def __init__(self, seed_path):
        self.s = Store(seed_path)
        self.v = Views(self.s)
        self.rules = Rules(self.s)
        A, N = True, False  # needs authorization or not
        O = r"/api/v4/organizations/(\d+)"
        self.routes = [
            ("POST", r"/api/login", N, self.login),
            ("GET", r"/api/v4/resetting/request", N, self.reset_password),
            ("POST", r"/api/v4/register", N, self.register),
            ("GET", r"/api/v4/configuration", A, lambda c: {"user": self.v.user(c.user, full=True)}),
            ("GET", r"/api/v4/logout", A, self.logout),
            ("POST", r"/api/v4/log", A, self.post_log),
            ("POST", r"/api/v4/phones", A, self.phone),
            ("POST", r"/api/v4/phones/unsubscribe", A, self.phone_off),
            ("GET", r"/api/v4/switch", A, self.switch),
            ("GET", r"/api/v41?/organizations", A, self.organizations),
            ("GET", r"/api/v4/flights", A, self.flights),
            ("GET", r"/api/v4/places/whitelisted", A,
             lambda c: {"places": [self.v.origin(p) for p in self.s.places if p.get("whitelisted")]}),
            ("GET", r"/api/v4/currencies", A, lambda c: {"currencies": [{"cur": k, "name": x["name"]} for k, x in self.s.currencies.items()]}),
            ("GET", O + r"/activities", A, lambda c, o: {"activities": self.org(c, o, "view")["activities"]}),
            ("GET", O + r"/paymentmethods", A, lambda c, o: {"paymentmethods": self.org(c, o, "view")["payment_methods"]}),
            ("GET", O + r"/compensationtypes", A, lambda c, o: {"compensationTypes": self.org(c, o, "view")["compensation_types"]}),
            ("GET", O + r"/categories", A, lambda c, o: {"categories": self.org(c, o, "view")["categories"]}),
            ("GET", O + r"/mileagerates", A, lambda c, o: {"mileagerates": self.org(c, o, "view")["mileage_rates"]}),
            ("GET", O + r"/customfields/(expense|report|advance)", A,
             lambda c, o, k: {"fields": self.v.custom_fields(self.org(c, o), k)}),
            ("GET", O + r"/users?/(\d+)/tags/latest", A, self.recent_tags),
            ("GET", O + r"/users?/(\d+)/tags", A, self.tags),
            ("GET", O + r"/users/(\d+)/expenses", A, self.user_expenses),
            ("GET", O + r"/users/(\d+)/reports", A, self.user_reports),
            ("GET", O + r"/users/(\d+)/timesheets", A, self.user_timesheets),
            ("POST", O + r"/expenses", A, self.post_expense),
            ("GET", O + r"/expenses/(\d+)", A, lambda c, o, e: {"expenses": self.v.expense(self.s.find("expenses", e, self.org(c, o)["id"]))}),
            ("DELETE", O + r"/expenses/(\d+)", A, self.delete_expense),
            ("POST", O + r"/resources", A, self.post_resource),
            ("GET", O + r"/resources/(\d+)/(thumbnail|download)", A, self.get_resource),
            ("GET", O + r"/reports", A, self.reports_to_approve),
            ("POST", O + r"/reports", A, self.post_report),
            ("GET", O + r"/reports/(\d+)", A, lambda c, o, r: {"reports": self.v.report(self.find_report(c, o, r))}),
            ("DELETE", O + r"/reports/(\d+)", A, lambda c, o, r: self.action(c, self.find_report(c, o, r), "delete")),
            ("GET", O + r"/reports/(\d+)/expenses", A, self.report_expenses),
            ("GET", O + r"/reports/(\d+)/allowances", A, self.report_allowances),
            ("GET", O + r"/reports/(\d+)/evaluate/(\w+)", A, self.evaluate),
            ("POST", O + r"/reports/(\d+)/journeys", A, self.post_journey),
            ("PUT", O + r"/reports/(\d+)/journeys/(\d+)", A, self.post_journey),
            ("DELETE", O + r"/reports/(\d+)/journeys/(\d+)", A, self.delete_journey),
            ("POST", O + r"/reports/(\d+)/(\w+)", A, lambda c, o, r, a: self.action(c, self.find_report(c, o, r), a)),
            ("POST", O + r"/advances", A, self.post_advance),
            ("PUT", O + r"/advances/(\d+)", A, self.post_advance),
            ("DELETE", O + r"/advances/(\d+)", A, self.delete_advance),
            ("GET", O + r"/timesheets", A, self.org_timesheets),
            ("POST", O + r"/timesheets", A, self.post_timesheet),
            ("PUT", O + r"/timesheets/(\d+)", A, self.post_timesheet),
            ("POST", O + r"/timesheets/(\d+)/(\w+)", A, lambda c, o, t, a: self.action(c, self.find_report(c, o, t), a)),
            ("POST", r"/api/v4/timesheets/(\d+)/rows", A, self.post_row),
            ("PUT", r"/api/v4/timesheets/(\d+)/rows/(\d+)", A, self.post_row),
            ("DELETE", r"/api/v4/rows/(\d+)", A, self.delete_row),
            ("POST", r"/api/v4/timesheets/(\d+)/rows/(\d+)/entries", A, self.post_entry),
            ("PUT", r"/api/v4/timesheets/(\d+)/rows/(\d+)/entries/(\d+)", A, self.post_entry),
            ("POST", r"/api/v4/timesheets/(\d+)/(submit|retract)", A,
             lambda c, t, a: self.action(c, self.find_report(c, None, t), a)),
            ("GET", O + r"/(?:users|approvers|managers)", A, self.users),
            ("GET", r"/maps/api/directions/(\w+)", N, self.directions),
            ("GET", r"/maps/api/geocode/(\w+)", N, self.geocode),
            ("GET", r"/maps/api/timezone/(\w+)", N, self.timezone),
            ("GET", r"/maps/api/place/autocomplete/(\w+)", N, self.autocomplete),
            ("GET", r"/maps/api/place/details/(\w+)", N, self.place_details),
        ]
        self.routes = [(m, re.compile(p + r"/?"), a, h) for m, p, a, h in self.routes]

    # --- plumbing ---
    def dispatch(self, ctx):
        allowed = False
        for method, rx, auth, handler in self.routes:
            m = rx.fullmatch(ctx.path)
            if not m:
                continue
            allowed = True
            if method != ctx.method:
                continue
            if auth:
                ctx.user = self.authorize(ctx)
            args = [g for g in m.groups() if g is not None]
            with LOCK:
                res = handler(ctx, *args)
            return res if isinstance(res, tuple) else (200, res, {})
        if allowed:
            raise ApiError(405, "Method not allowed.")
        raise ApiError(404, "No route found for \"%s %s\"." % (ctx.method, ctx.path))

    def authorize(self, ctx):
        h = (ctx.headers.get("Authorization") or "").strip()
        if not h:
            raise ApiError(401, "JWT Token not found")
        token = h[7:].strip() if h.lower().startswith("bearer ") else h
        uid = self.s.tokens.get(token)
        if uid is None:
            raise ApiError(401, "Invalid JWT Token")
        return self.s.users[uid]

    def issue_token(self, uid):
        token = secrets.token_hex(24)
        self.s.tokens[token] = uid
        return "Bearer " + token

    def org(self, ctx, oid, view=None, write=False):
        o = self.s.orgs.get(as_id(oid))
        if o is None:
            raise ApiError(404, "Organization %s not found." % oid)
        if o["id"] not in ctx.user.get("organization_ids", []):
            raise ApiError(403, "Access denied.")
        if write and o.get("expired"):
            raise ApiError(403, "The organization has expired.")
        return self.v.org(o) if view else o

    def is_admin(self, u):
        return "ROLE_ADMIN" in u.get("roles", [])

    def own(self, ctx, obj):
        if obj.get("user_id") != ctx.user["id"] and not self.is_admin(ctx.user):
            raise ApiError(403, "Access denied.")

    def find_report(self, ctx, oid, rid):
        r = self.s.find("reports", rid, what="Report")
        self.org(ctx, oid if oid is not None else r["org_id"])
        if oid is not None and r["org_id"] != int(oid):
            raise ApiError(404, "Report %s not found." % rid)
        if r["user_id"] != ctx.user["id"] and r.get("approver_id") != ctx.user["id"] and not self.is_admin(ctx.user):
            raise ApiError(403, "Access denied.")
        return r

    def editable(self, ctx, r):
        """A report (or timesheet) the current user may change: own, open or rejected, org not expired."""
        self.org(ctx, r["org_id"], write=True)
        self.own(ctx, r)
        if r["state"] not in (0, 2):
            raise ApiError(403, "The %s can not be changed in its current state." % r["type"])

    @staticmethod
    def page(items, q, default_limit=25):
        limit = max(1, int(num(q.get("limit"), default_limit)))
        page = max(1, int(num(q.get("page"), 1)))
        return items[(page - 1) * limit: page * limit]

    # --- account ---
    def user_named(self, name):
        name = (name or "").strip().lower()
        return next((u for u in self.s.users.values() if name in (u["username"].lower(), u["email"].lower())), None)

    def login(self, ctx):
        u = self.user_named(ctx.body.get("username"))
        if not u or u["password"] != ctx.body.get("password"):
            raise ApiError(401, "Invalid credentials.")
        auth = self.issue_token(u["id"])
        return 200, {"token": auth[7:]}, {"Authorization": auth}

    def reset_password(self, ctx):
        if not self.user_named(ctx.q.get("username")):
            raise ApiError(404, "No user with this email exists.")
        return {}

    def logout(self, ctx):
        h = ctx.headers.get("Authorization") or ""
        self.s.tokens.pop(h[7:].strip() if h.lower().startswith("bearer ") else h, None)
        return {}

    def switch(self, ctx):
        target = self.s.users.get(as_id(ctx.q.get("target")))
        if not target:
            raise ApiError(404, "User not found.")
        if target["id"] != ctx.user["id"] and target["id"] not in ctx.user.get("switch_target_ids", []):
            raise ApiError(403, "You can not switch to this user.")
        return 200, {"id": target["id"]}, {"Authorization": self.issue_token(target["id"])}

    def register(self, ctx):
        acc = ctx.body.get("account") or {}
        email = (acc.get("email") or "").strip()
        errors = {}
        if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email):
            errors["email"] = "This value is not a valid email address."
        elif any(u["email"].lower() == email.lower() for u in self.s.users.values()):
            errors["email"] = "The email is already used."
        if len(acc.get("password") or "") < 6:
            errors["password"] = "The password is too short."
        if not (acc.get("organization") or {}).get("name"):
            errors["organization"] = "This value should not be blank."
        if errors:
            raise ApiError(400, "Validation Failed", errors)
        template = self.s.orgs[min(self.s.orgs)]
        oid = self.s.new_id()
        self.s.orgs[oid] = {k: v for k, v in json.loads(json.dumps(template)).items()
                            if k not in ("tags", "tag_levels", "compensation_types", "activities", "holidays")}
        self.s.orgs[oid].update(id=oid, name=acc["organization"]["name"], expired=True, tags=[], tag_levels=[],
                                compensation_types=[], activities=[], holidays=[],
                                custom_fields={"expense": [], "report": [], "advance": []})
        uid = self.s.new_id()
        first, last = acc.get("first_name") or "", acc.get("last_name") or ""
        self.s.users[uid] = {"id": uid, "username": email, "email": email, "password": acc["password"],
                             "first_name": first, "last_name": last, "fullName": (first + " " + last).strip(),
                             "default_country": "NL", "default_currency": "EUR", "roles": ["ROLE_USER", "ROLE_ADMIN"],
                             "groups": [], "submits_to_id": None, "selected_organization_id": oid,
                             "organization_ids": [oid], "switch_target_ids": []}
        return {"Status_Code": 200, "Description": "Organization registered."}

    def post_log(self, ctx):
        self.s.add("logs", {"user_id": ctx.user["id"], "date": now(),
                            "body": ctx.body or ctx.raw.decode("utf-8", "replace")})
        return {}

    def phone(self, ctx):
        p = dict(ctx.body.get("phone") or ctx.body or {})
        p.setdefault("deviceuid", ctx.q.get("deviceuid"))
        p.setdefault("fcm_token", ctx.q.get("devicetoken"))
        for old in [k for k, x in self.s.db["phones"].items() if x.get("deviceuid") == p.get("deviceuid")]:
            del self.s.db["phones"][old]
        p["user_id"] = ctx.user["id"]
        return {"phone": self.s.add("phones", p)}

    def phone_off(self, ctx):
        uid = ctx.q.get("deviceuid") or (ctx.body.get("phone") or ctx.body or {}).get("deviceuid")
        for old in [k for k, x in self.s.db["phones"].items() if x.get("deviceuid") == uid]:
            del self.s.db["phones"][old]
        return {}

    def organizations(self, ctx):
        uid = as_id(ctx.q.get("user")) or ctx.user["id"]
        if uid != ctx.user["id"] and not self.is_admin(ctx.user):
            raise ApiError(403, "Access denied.")
        u = self.s.users.get(uid) or ctx.user
        return {"organizations": [self.v.org(self.s.orgs[o]) for o in u.get("organization_ids", []) if o in self.s.orgs]}

    def users(self, ctx, oid):
        o = self.org(ctx, oid)
        q = (ctx.q.get("query") or ctx.q.get("search") or "").lower()
        members = [self.v.user(u) for u in self.s.users.values()
                   if o["id"] in u.get("organization_ids", []) and u["id"] != ctx.user["id"]
                   and q in (u["fullName"] + " " + u["email"]).lower()]
        return {"users": members, "total": len(members)}

    def flights(self, ctx):
        number = re.sub(r"\s+", "", ctx.q.get("flightNumber") or "").upper()
        day = (parse_time(ctx.q.get("date")) or utcnow()).date()
        out = []
        for f in self.s.flights:
            if f["flight"] != number:
                continue
            o, d = self.s.place(f["origin"]), self.s.place(f["destination"])
            legs = {}
            for key, p in (("departure", o), ("arrival", d)):
                local = datetime.datetime.combine(day, datetime.datetime.strptime(f[key], "%H:%M").time())
                raw, dst = tz_offset(p["timezone"], local, p.get("raw_offset", 0))
                legs[key] = (local - datetime.timedelta(seconds=raw + dst), local)
            if legs["arrival"][0] < legs["departure"][0]:
                legs["arrival"] = tuple(x + datetime.timedelta(days=1) for x in legs["arrival"])
            fmt = "%Y-%m-%dT%H:%M:%S"
            out.append({"flight": f["flight"], "vehicle": f.get("vehicle", 0),
                        "origin": self.v.origin(o), "destination": self.v.origin(d),
                        "departure": legs["departure"][0].strftime(fmt), "arrival": legs["arrival"][0].strftime(fmt),
                        "localized_departure": legs["departure"][1].strftime(fmt),
                        "localized_arrival": legs["arrival"][1].strftime(fmt)})
        return {"flight": out}

    # --- tags ---
    def tags(self, ctx, oid, uid):
        o = self.org(ctx, oid)
        tags = o.get("tags", [])
        if ctx.q.get("index") not in (None, ""):
            tags = [t for t in tags if t.get("index") == int(ctx.q["index"])]
        if as_id(ctx.q.get("parent")):
            tags = [t for t in tags if t.get("parent_id") == as_id(ctx.q["parent"])]
        if ctx.q.get("query"):
            tags = [t for t in tags if ctx.q["query"].lower() in t["name"].lower()]
        total = len(tags)
        return {"tags": [self.v.tag(o, t["id"]) for t in self.page(tags, ctx.q, 600)], "total": total}

    def recent_tags(self, ctx, oid, uid):
        o = self.org(ctx, oid)
        level = "tag%d" % (int(num(ctx.q.get("index"), 0)) + 1)
        used = []
        for e in sorted(self.s.db["expenses"].values(), key=lambda e: e.get("modified_date") or "", reverse=True):
            if e["org_id"] == o["id"] and e["user_id"] == int(uid) and e.get(level) and e[level] not in used:
                used.append(e[level])
        return {"tags": [self.v.tag(o, t) for t in used[:int(num(ctx.q.get("limit"), 15))]]}

    # --- expenses ---
    def post_expense(self, ctx, oid):
        o = self.org(ctx, oid, write=True)
        p = ctx.body.get("expense") or {}
        e = self.s.find("expenses", p["id"], o["id"]) if as_id(p.get("id")) else self.s.by_hash("expenses", p.get("hash"), ctx.user["id"])
        if e:
            self.own(ctx, e)
            if e.get("report") and self.s.db["reports"].get(e["report"], {}).get("state") not in (0, 2, None):
                raise ApiError(403, "The expense is part of a submitted report and can not be changed.")
        errors = {}
        if not parse_time(p.get("expense_date")):
            errors["expense_date"] = "This value is not a valid date."
        if not self.s.rate(p.get("currency") or o["settings"]["currency"]):
            errors["currency"] = "This value is not a valid currency."
        for key, coll in (("category", "categories"), ("payment_method", "payment_methods"),
                          ("mileage_rate", "mileage_rates"), ("compensation_type", "compensation_types"),
                          ("tag1", "tags"), ("tag2", "tags"), ("tag3", "tags")):
            if as_id(p.get(key)) and not self.s.item(o, coll, p[key]):
                errors[key] = "This value is not valid."
        rid = as_id(p.get("report"))
        if rid:
            r = self.s.db["reports"].get(rid)
            if not r or r["org_id"] != o["id"] or r["type"] == "timesheet":
                errors["report"] = "This value is not valid."
            elif r["state"] not in (0, 2):
                errors["report"] = "The report can not be changed in its current state."
        etype = int(num(p.get("type"), 0))
        amount = num(p.get("amount"))
        if etype == 1 and amount is None:
            mr = self.s.item(o, "mileage_rates", p.get("mileage_rate"))
            rate = mr["rate"] if mr else o["settings"].get("default_mileage_rate", 0)
            amount = round((num(p.get("distance"), 0.0)) * rate, 2)
        elif etype == 2 and amount is None:
            ct = self.s.item(o, "compensation_types", p.get("compensation_type"))
            amount = round(num(p.get("number"), 1.0) * num(p.get("charge"), ct["rate"] if ct else 0.0), 2)
        if amount is None:
            errors["amount"] = "This value should not be blank."
        if errors:
            raise ApiError(400, "Validation Failed", errors)
        if not e:
            e = self.s.add("expenses", {"org_id": o["id"], "user_id": ctx.user["id"],
                                        "creation_date": p.get("creation_date") or now()})
        for k in ("hash", "description", "expense_date", "distance", "original_distance", "number", "charge",
                  "country", "roundtrip", "billable", "parent_id", "comment", "stay_from", "stay_to", "components",
                  "region"):
            if k in p:
                e[k] = p[k]
        for k in ("category", "payment_method", "mileage_rate", "compensation_type", "tag1", "tag2", "tag3"):
            e[k] = as_id(p.get(k))
        cur = (p.get("currency") or o["settings"]["currency"]).upper()
        e.update(type=etype, amount=amount, currency=cur, value=self.s.convert(amount, cur, o), report=rid,
                 expenditure=int(num(p.get("expenditure"), 0)), modified_date=now(),
                 status=p.get("status") if p.get("status") is not None else e.get("status", 1),
                 resources=[r for r in (as_id(x) for x in p.get("resources") or []) if r in self.s.db["resources"]])
        e["bill_vats"] = [{"id": self.s.new_id(), "vat": as_id(b.get("vat")), "amount": num(b.get("amount")),
                           "base_amount": num(b.get("base_amount"))} for b in p.get("bill_vats") or []]
        e["locations"] = [dict(l, id=self.s.new_id()) for l in p.get("locations") or []]
        e["field_values"] = [{"id": self.s.new_id(), "field": as_id(f.get("field")), "option": as_id(f.get("option")),
                              "value": f.get("value")} for f in p.get("field_values") or []]
        if rid and (self.s.item(o, "compensation_types", e.get("compensation_type")) or {}).get("type") == 1:
            self.sync_allowance(self.s.db["reports"][rid])
        view = self.v.expense(e)
        # updateExpense (Retrofit's Gson body, "charset=UTF-8") reads a list; postExpenses (a raw
        # RequestBody, okhttp's "charset=utf-8") reads one object under the same name.
        if "charset=UTF-8" in (ctx.headers.get("Content-Type") or ""):
            return {"expenses": [view], "additions_substractions": []}
        return {"expenses": view}

    def delete_expense(self, ctx, oid, eid):
        o = self.org(ctx, oid, write=True)
        e = self.s.find("expenses", eid, o["id"])
        self.own(ctx, e)
        if e.get("report") and self.s.db["reports"].get(e["report"], {}).get("state") not in (0, 2, None):
            raise ApiError(403, "The expense is part of a submitted report and can not be deleted.")
        del self.s.db["expenses"][e["id"]]
        return 204, None, {}

    def expense_list(self, ctx, exps):
        exps = sorted(exps, key=lambda e: (e.get("expense_date") or "", e["id"]), reverse=True)
        return {"expenses": [self.v.expense(e) for e in self.page(exps, ctx.q)], "additions_substractions": [],
                "total": len(exps)}

    def user_expenses(self, ctx, oid, uid):
        o = self.org(ctx, oid)
        if int(uid) != ctx.user["id"] and not self.is_admin(ctx.user):
            raise ApiError(403, "Access denied.")
        state = lambda e: self.s.db["reports"].get(e.get("report"), {}).get("state")
        sel = ctx.q.get("selection") or "allexpenses"
        keep = {"unreported": lambda e: not e.get("report"),
                "submitted": lambda e: state(e) not in (None, 0, 2),
                "unsubmitted": lambda e: state(e) in (None, 0, 2)}.get(sel, lambda e: True)
        return self.expense_list(ctx, [e for e in self.s.db["expenses"].values()
                                       if e["org_id"] == o["id"] and e["user_id"] == int(uid) and keep(e)])

    def report_expenses(self, ctx, oid, rid):
        r = self.find_report(ctx, oid, rid)
        return self.expense_list(ctx, [e for e in self.s.db["expenses"].values() if e.get("report") == r["id"]])

    def report_allowances(self, ctx, oid, rid):
        r = self.find_report(ctx, oid, rid)
        o = self.s.orgs[r["org_id"]]
        exps = [e for e in self.s.db["expenses"].values() if e.get("report") == r["id"] and e.get("type") == 2
                and (self.s.item(o, "compensation_types", e.get("compensation_type")) or {}).get("type") == 1]
        return {"allowances": [self.v.expense(e) for e in exps], "additions_substractions": []}

    def sync_allowance(self, r):
        """The trip's daily allowance as the back end computes it: one expense of the organization's allowance
        compensation type (type 1) per trip with journeys; days = calendar days from the first departure to the last
        arrival, both counted; amount = days x (the type's rate - the value of each component switched on). A new
        allowance has the components applied_by_default on; the app switches them by posting the ids of those on."""
        o = self.s.orgs[r["org_id"]]
        ct = next((c for c in o["compensation_types"] if c.get("type") == 1 and c.get("enabled")), {})
        js = sorted((j for j in self.s.db["journeys"].values() if j["report_id"] == r["id"]), key=lambda j: j["departure"])
        e = next((x for x in self.s.db["expenses"].values()
                  if x.get("report") == r["id"] and x.get("compensation_type") == ct.get("id")), None)
        if not ct or not js:
            if e:
                del self.s.db["expenses"][e["id"]]
            return
        if not e:
            e = self.s.add("expenses", {"org_id": o["id"], "user_id": r["user_id"], "report": r["id"], "type": 2,
                                        "compensation_type": ct["id"], "hash": secrets.token_hex(16), "status": 1,
                                        "description": ct["name"], "creation_date": now(),
                                        "components": [c["id"] for c in ct["components"] if c.get("applied_by_default")]})
        last = max(js, key=lambda j: j["arrival"])
        days = (parse_time(last["arrival"]).date() - parse_time(js[0]["departure"]).date()).days + 1
        on = [c for c in ct["components"] if c["id"] in [as_id(x) for x in e.get("components") or []]]
        amount, cur = round(days * (ct["rate"] - sum(float(c["value"]) for c in on)), 2), o["settings"]["currency"]
        e.update(number=days, charge=ct["rate"], amount=amount, currency=cur, value=self.s.convert(amount, cur, o),
                 expense_date=js[0]["departure"] + "+00:00", stay_from=js[0]["localized_departure"][11:16],
                 stay_to=last["localized_arrival"][11:16], region=last["destination"], modified_date=now(),
                 allowance={"id": e["id"], "compensation_type_id": ct["id"], "currency": cur, "values": [
                     {"id": e["id"] * 1000 + c["id"], "value": -float(c["value"]), "component": c} for c in ct["components"]]})

    # --- resources ---
    def post_resource(self, ctx, oid):
        o = self.org(ctx, oid, write=True)
        parts = parse_multipart(ctx.raw, ctx.headers.get("Content-Type"))
        f = parts.get("form[file]") or next((v for v in parts.values() if v[0]), None)
        if not f:
            raise ApiError(400, "Validation Failed", {"file": "Please upload a file."})
        h = parts.get("form[hash]", (None, None, b""))[2].decode("utf-8", "replace").strip()
        try:
            h = json.loads(h) if h.startswith('"') else h  # Retrofit's Gson converter quotes a String part
        except ValueError:
            pass
        r = self.s.by_hash("resources", h, ctx.user["id"]) or self.s.add("resources", {})
        w, hgt = image_size(f[2])
        r.update(org_id=o["id"], user_id=ctx.user["id"], hash=h or None, name=f[0], filename=f[0],
                 content_type="application/pdf" if f[2][:4] == b"%PDF" else f[1] or "application/octet-stream",
                 size=len(f[2]), width=w, height=hgt, provider_name="local", data=f[2])
        return {"resources": self.v.resource(r)}

    def get_resource(self, ctx, oid, rid, kind):
        o = self.org(ctx, oid)
        r = self.s.find("resources", rid, o["id"], what="Resource")
        return 200, r["data"], {"Content-Type": r["content_type"],
                                "Content-Disposition": 'inline; filename="%s"' % (r.get("filename") or r["id"])}

    # --- reports ---
    def report_list(self, ctx, items, key="reports"):
        q = ctx.q
        try:
            states = json.loads(q.get("filters") or "{}").get("state", {}).get("in")
        except (ValueError, AttributeError):
            states = None
        sel = int(num(q.get("selection"), 0))
        by_sel = {3: [1], 4: [5], 5: [2], 8: [0], 10: [0, 1, 2, 3, 5, 6]}
        if states is None and sel in by_sel:
            states = by_sel[sel]
        if states is not None:
            items = [r for r in items if r["state"] in states]
        items = sorted(items, key=lambda r: (r.get("creation_date") or "", r["id"]), reverse=True)
        page = [self.v.report(r, full=False) for r in self.page(items, q)]
        return {key: page, "total": len(items)}

    def user_reports(self, ctx, oid, uid):
        o = self.org(ctx, oid)
        return self.report_list(ctx, [r for r in self.s.db["reports"].values() if r["org_id"] == o["id"]
                                      and r["user_id"] == int(uid) and r["type"] != "timesheet"])

    def user_timesheets(self, ctx, oid, uid):
        o = self.org(ctx, oid)
        res = self.report_list(ctx, [r for r in self.s.db["reports"].values() if r["org_id"] == o["id"]
                                     and r["user_id"] == int(uid) and r["type"] == "timesheet"])
        res["timesheets"] = res["reports"]  # read as ReportList and as GetTimesheetRespose
        return res

    def to_approve(self, ctx, o, kind):
        return [r for r in self.s.db["reports"].values() if r["org_id"] == o["id"] and r["state"] == 1
                and (r["type"] == "timesheet") == (kind == "timesheet") and r.get("approver_id") == ctx.user["id"]]

    def reports_to_approve(self, ctx, oid):
        o = self.org(ctx, oid)
        items = self.to_approve(ctx, o, "report")
        ctx.q.pop("selection", None)
        return self.report_list(ctx, items)

    def org_timesheets(self, ctx, oid):
        o = self.org(ctx, oid)
        if int(num(ctx.q.get("selection"), 0)) == 2:
            items = self.to_approve(ctx, o, "timesheet")
            ctx.q.pop("selection", None)
        else:
            uid = as_id(ctx.q.get("user")) or ctx.user["id"]
            items = [r for r in self.s.db["reports"].values() if r["org_id"] == o["id"] and r["type"] == "timesheet"
                     and r["user_id"] == uid]
        return self.report_list(ctx, items, "timesheets")

    def post_report(self, ctx, oid):
        o = self.org(ctx, oid, write=True)
        p = ctx.body.get("report") or ctx.body.get("trip") or {}
        rtype = "trip" if ctx.body.get("trip") and not ctx.body.get("report") else "report"
        return {"reports": self.v.report(self.save_report(ctx, o, p, rtype))}

    def save_report(self, ctx, o, p, rtype):
        r = self.s.find("reports", p["id"], o["id"], what="Report") if as_id(p.get("id")) else \
            self.s.by_hash("reports", p.get("hash"), ctx.user["id"])
        if r:
            self.editable(ctx, r)
        if rtype == "timesheet" and not (p.get("name") or (r or {}).get("name")):
            p["name"] = "Timesheet " + now()[:10]
        if not (p.get("name") or (r or {}).get("name")):  # a blank name takes the organization's default
            p["name"] = o["settings"].get("%s_default_name" % rtype)
        if not (p.get("name") or (r or {}).get("name")):
            raise ApiError(400, "Validation Failed", {"name": "This value should not be blank."})
        for key in ("tag1", "tag2", "tag3"):
            if as_id(p.get(key)) and not self.s.item(o, "tags", p[key]):
                raise ApiError(400, "Validation Failed", {key: "This value is not valid."})
        if not r:
            r = self.s.add("reports", {"org_id": o["id"], "user_id": ctx.user["id"], "type": rtype, "state": 0,
                                       "creation_date": p.get("creation_date") or now(), "history": [],
                                       "violations": [], "approver_id": None, "submission_date": None,
                                       "period": o["settings"].get("time_period") if rtype == "timesheet" else None})
        for k in ("name", "hash"):
            if p.get(k):
                r[k] = p[k]
        for k in ("tag1", "tag2", "tag3"):
            if k in p:
                r[k] = as_id(p[k])
        if p.get("field_values") is not None:
            r["field_values"] = [{"id": self.s.new_id(), "field": as_id(f.get("field")), "option": as_id(f.get("option")),
                                  "value": f.get("value")} for f in p["field_values"]]
        if p.get("bills") is not None:
            bills = {as_id(b) for b in p["bills"]}
            for e in self.s.db["expenses"].values():
                if e["id"] in bills and e["org_id"] == o["id"] and e["user_id"] == r["user_id"]:
                    e["report"] = r["id"]
                elif e.get("report") == r["id"]:
                    e["report"] = None
        r["modified_date"] = now()
        return r

    def evaluate(self, ctx, oid, rid, action):
        r = self.find_report(ctx, oid, rid)
        r["violations"] = self.rules.report(r)
        view = self.v.report(r)
        if action == "submit" and r["state"] in (0, 2):
            view["approver"] = self.v.user(self.s.users.get(self.s.users[r["user_id"]].get("submits_to_id")))
        elif action == "approve":  # the next approver, if the current one has one
            view["approver"] = self.v.user(self.s.users.get(ctx.user.get("submits_to_id")))
        return {"reports": view}

    def action(self, ctx, r, action):
        form = ctx.body.get("form") if isinstance(ctx.body.get("form"), dict) else ctx.body
        form = form if isinstance(form, dict) else {}
        message = form.get("message") or form.get("comment") or form.get("description") or ""
        target = next((as_id(form[k]) for k in ("approver", "submits_to", "to", "user", "target", "manager",
                                                 "approver_id") if as_id(form.get(k))), None)
        u, me = ctx.user, ctx.user["id"]
        prefix = "trip.history.%s.trip" if r["type"] == "trip" else "report.history.%s.report"
        is_approver = r.get("approver_id") == me or self.is_admin(u)

        def log(verb, subject=None, custom1=None):
            key = prefix % verb + (".and.message" if message and verb not in ("retracted",) else "")
            r.setdefault("history", []).append({"id": self.s.new_id(), "action": len(r["history"]) + 1, "date": now(),
                                                "transkey": key, "actor": me, "subject": subject,
                                                "custom1": custom1,
                                                "custom2": message or None})

        def set_expense_status(status):
            for e in self.s.db["expenses"].values():
                if e.get("report") == r["id"]:
                    e["status"] = status

        if action == "delete":
            self.editable(ctx, r)
            for coll in ("journeys", "advances", "rows", "entries"):
                for k in [k for k, x in self.s.db[coll].items() if (x.get("report_id") or x.get("report")) == r["id"]]:
                    del self.s.db[coll][k]
            set_expense_status(1)
            for e in self.s.db["expenses"].values():
                if e.get("report") == r["id"]:
                    e["report"] = None
            del self.s.db["reports"][r["id"]]
            return 204, None, {}
        self.org(ctx, r["org_id"], write=True)
        if action == "submit":
            self.editable(ctx, r)
            r["violations"] = self.rules.report(r)
            errors = [v for v in r["violations"] if v["type"] == ERROR]
            if errors:
                # form-style, as the app's error parser reads it: the rule's text under its field, else listed
                text = re.sub(r" ?\[\[[^\]]*\]\]", "", errors[0]["description"])
                field = errors[0].get("field")
                form = {"children": {field: {"errors": [text]}}} if field else {"errors": [text], "children": {}}
                raise ApiError(400, errors[0]["description"], extra={"violations": r["violations"], "errors": form})
            approver = target or self.s.users[r["user_id"]].get("submits_to_id")
            if not self.s.users.get(approver):
                raise ApiError(400, "Validation Failed", {"approver": "Choose who approves this %s." % r["type"]})
            r.update(state=1, approver_id=approver, submission_date=now())
            set_expense_status(1)
            log("submitted", approver)
        elif action == "retract":
            if r["state"] != 1 or r["user_id"] != me:
                raise ApiError(403, "The %s can not be retracted." % r["type"])
            r.update(state=0)
            log("retracted")
        elif action in ("approve", "final_approve", "reject", "forward"):
            if r["state"] != 1 or not is_approver:
                raise ApiError(403, "You can not %s this %s." % (action, r["type"]))
            if action == "reject":
                r.update(state=2)
                set_expense_status(2)
                log("rejected", r["user_id"])
            elif action == "forward" or (action == "approve" and (target or u.get("submits_to_id")) not in (None, me)):
                target = target or u.get("submits_to_id")
                if not self.s.users.get(target):
                    raise ApiError(400, "Validation Failed", {"approver": "Choose who to forward to."})
                r.update(approver_id=target)
                log("forwarded" if action == "forward" else "approved", target)
            else:
                r.update(state=5)
                set_expense_status(3)
                log("final.approved")
        else:
            raise ApiError(404, "Unknown action \"%s\"." % action)
        r["modified_date"] = now()
        return 204, None, {}

    # --- journeys ---
    def journey_place(self, given, key, errors):
        given = given or {}
        p = self.s.place(given.get("googleId") or given.get("google_id") or "")
        if p:
            return self.v.origin(p)
        if not (given.get("googleId") or given.get("google_id")):
            errors["googleId"] = "The %s is not a known place." % key
            return None
        return {"id": None, "label": given.get("city"), "country": given.get("country"), "city": given.get("city"),
                "google_id": given.get("googleId"), "countryCode": None, "timezone": "UTC",
                "latitude": None, "longitude": None, "whitelisted": False}

    def post_journey(self, ctx, oid, rid, jid=None):
        r = self.find_report(ctx, oid, rid)
        self.editable(ctx, r)
        p = ctx.body.get("journey") or {}
        j = self.s.find("journeys", jid, what="Journey") if jid else self.s.by_hash("journeys", p.get("hash"), ctx.user["id"])
        errors = {}
        dep, arr = parse_time(p.get("departure")), parse_time(p.get("arrival"))
        if p.get("vehicle") is None or not 0 <= int(num(p.get("vehicle"), -1)) <= 5:
            errors["vehicle"] = "This value is not valid."
        if not dep:
            errors["departure"] = "This value is not a valid datetime."
        if not arr:
            errors["arrival"] = "This value is not a valid datetime."
        elif dep and arr < dep:
            errors["arrival"] = "The arrival must be after the departure."
        origin = self.journey_place(p.get("origin"), "origin", errors)
        dest = self.journey_place(p.get("destination"), "destination", errors)
        if errors:
            raise ApiError(400, "Validation Failed", errors)
        if not j:
            j = self.s.add("journeys", {"user_id": ctx.user["id"], "org_id": r["org_id"]})
        fmt = "%Y-%m-%dT%H:%M:%S"

        def local(t, place):
            raw, dst = tz_offset(place["timezone"], t, 0)
            return (t + datetime.timedelta(seconds=raw + dst)).strftime(fmt)
        ticket = as_id(p.get("ticket"))
        if p.get("ticket") and not ticket:
            ticket = (self.s.by_hash("resources", p["ticket"], ctx.user["id"]) or {}).get("id")
        j.update(report_id=r["id"], hash=p.get("hash") or j.get("hash"), vehicle=int(p["vehicle"]),
                 flight=p.get("flight"), transit=bool(p.get("transit")), origin=origin, destination=dest,
                 departure=dep.strftime(fmt), arrival=arr.strftime(fmt), localized_departure=local(dep, origin),
                 localized_arrival=local(arr, dest), duration_minutes=int((arr - dep).total_seconds() // 60),
                 ticket=ticket if ticket in self.s.db["resources"] else None)
        r["modified_date"] = now()
        self.sync_allowance(r)
        return {"journeys": self.v.journey(j)}

    def delete_journey(self, ctx, oid, rid, jid):
        r = self.find_report(ctx, oid, rid)
        self.editable(ctx, r)
        j = self.s.find("journeys", jid, what="Journey")
        if j["report_id"] != r["id"]:
            raise ApiError(404, "Journey %s not found." % jid)
        del self.s.db["journeys"][j["id"]]
        self.sync_allowance(r)
        return 204, None, {}

    # --- advances ---
    def post_advance(self, ctx, oid, aid=None):
        o = self.org(ctx, oid, write=True)
        p = ctx.body.get("advance") or {}
        a = self.s.find("advances", aid, o["id"], what="Advance") if aid else \
            self.s.by_hash("advances", p.get("hash"), ctx.user["id"])
        if a:
            self.own(ctx, a)
        errors = {}
        amount = num(p.get("amount"))
        if amount is None or amount <= 0:
            errors["amount"] = "This value should be greater than 0."
        if not parse_time(p.get("date")):
            errors["date"] = "This value is not a valid date."
        cur = (p.get("currency") or o["settings"]["currency"]).upper()
        if not self.s.rate(cur):
            errors["currency"] = "This value is not a valid currency."
        rid = as_id(p.get("report"))
        if rid and (rid not in self.s.db["reports"] or self.s.db["reports"][rid]["org_id"] != o["id"]):
            errors["report"] = "This value is not valid."
        if errors:
            raise ApiError(400, "Validation Failed", errors)
        a = a or self.s.add("advances", {"org_id": o["id"], "user_id": ctx.user["id"]})
        res = as_id(p.get("resource")) or (self.s.by_hash("resources", p.get("resource"), ctx.user["id"]) or {}).get("id")
        a.update(hash=p.get("hash") or a.get("hash"), amount=amount, currency=cur, date=p.get("date"),
                 description=p.get("description"), report=rid, value=self.s.convert(amount, cur, o),
                 rate=round((self.s.rate(cur) or 1) / (self.s.rate(o["settings"]["currency"]) or 1), 6),
                 resource=res if res in self.s.db["resources"] else None,
                 field_values=[{"id": self.s.new_id(), "field": as_id(f.get("field")), "option": as_id(f.get("option")),
                                "value": f.get("value")} for f in p.get("field_values") or []])
        return {"advances": self.v.advance(a)}

    def delete_advance(self, ctx, oid, aid):
        o = self.org(ctx, oid, write=True)
        a = self.s.find("advances", aid, o["id"], what="Advance")
        self.own(ctx, a)
        del self.s.db["advances"][a["id"]]
        return 204, None, {}

    # --- timesheets, rows, entries ---
    def post_timesheet(self, ctx, oid, tid=None):
        o = self.org(ctx, oid, write=True)
        p = dict(ctx.body.get("timesheets") or ctx.body.get("timesheet") or {})
        if tid:
            p["id"] = tid
        return {"timesheets": self.v.report(self.save_report(ctx, o, p, "timesheet"))}

    def timesheet(self, ctx, tid):
        t = self.find_report(ctx, None, tid)
        if t["type"] != "timesheet":
            raise ApiError(404, "Timesheet %s not found." % tid)
        self.editable(ctx, t)
        return t

    def post_row(self, ctx, tid, row_id=None):
        t = self.timesheet(ctx, tid)
        o = self.s.orgs[t["org_id"]]
        p = ctx.body.get("rows") or {}
        row = self.s.find("rows", row_id, what="Row") if row_id else self.s.by_hash("rows", p.get("hash"), ctx.user["id"])
        if not self.s.item(o, "activities", p.get("activity")):
            raise ApiError(400, "Validation Failed", {"activity": "This value is not valid."})
        for key in ("tag1", "tag2"):
            if as_id(p.get(key)) and not self.s.item(o, "tags", p[key]):
                raise ApiError(400, "Validation Failed", {key: "This value is not valid."})
        row = row or self.s.add("rows", {"user_id": ctx.user["id"], "org_id": o["id"]})
        row.update(report_id=t["id"], hash=p.get("hash") or row.get("hash"), status=p.get("status"),
                   activity=as_id(p.get("activity")), tag1=as_id(p.get("tag1")), tag2=as_id(p.get("tag2")))
        t["modified_date"] = now()
        return {"rows": self.v.row(row)}

    def delete_row(self, ctx, row_id):
        row = self.s.find("rows", row_id, what="Row")
        self.timesheet(ctx, row["report_id"])
        for k in [k for k, en in self.s.db["entries"].items() if en["row_id"] == row["id"]]:
            del self.s.db["entries"][k]
        del self.s.db["rows"][row["id"]]
        return 204, None, {}

    def post_entry(self, ctx, tid, row_id, entry_id=None):
        t = self.timesheet(ctx, tid)
        row = self.s.find("rows", row_id, what="Row")
        if row["report_id"] != t["id"]:
            raise ApiError(404, "Row %s not found." % row_id)
        p = ctx.body.get("entries") or {}
        en = self.s.find("entries", entry_id, what="Entry") if entry_id else \
            self.s.by_hash("entries", p.get("hash"), ctx.user["id"])
        errors = {}
        if not parse_time(p.get("date")):
            errors["date"] = "This value is not a valid date."
        seconds = int(num(p.get("seconds"), -1))
        act = self.s.item(self.s.orgs[t["org_id"]], "activities", row.get("activity")) or {}
        if seconds < 0 or seconds > 86400 or (act.get("maximum") and seconds > act["maximum"] * 3600):
            errors["seconds"] = "This value is not valid."
        if act.get("comments_required") and not p.get("description"):
            errors["description"] = "This value should not be blank."
        if errors:
            raise ApiError(400, "Validation Failed", errors)
        en = en or self.s.add("entries", {"user_id": ctx.user["id"], "org_id": t["org_id"]})
        en.update(row_id=row["id"], report_id=t["id"], date=p.get("date"), description=p.get("description"),
                  seconds=seconds, hash=p.get("hash") or en.get("hash"))
        t["modified_date"] = now()
        return {"entries": self.v.entry(en)}

    # --- maps ---
    def directions(self, ctx, fmt):
        q = ctx.q
        stops = [q.get("origin")] + [w for w in (q.get("waypoints") or "").split("|")
                                     if w.strip() and w.strip() != "optimize:true"] + [q.get("destination")]
        points = [self.s.resolve_point(x) for x in stops]
        if any(p is None for p in points) or len(points) < 2:
            return {"status": "NOT_FOUND", "routes": [], "geocoded_waypoints": []}
        legs = []
        for a, b in zip(points, points[1:]):
            d = int(round(haversine(a, b)))
            legs.append({"distance": {"value": d, "text": "%.1f km" % (d / 1000.0)},
                         "duration": {"value": int(d / 22.2), "text": "%d mins" % max(1, round(d / 22.2 / 60))},
                         "start_address": a[2], "end_address": b[2],
                         "start_location": {"lat": a[0], "lng": a[1]}, "end_location": {"lat": b[0], "lng": b[1]},
                         "steps": []})
        lats, lngs = [p[0] for p in points], [p[1] for p in points]
        return {"status": "OK", "geocoded_waypoints": [{"geocoder_status": "OK"} for _ in points],
                "routes": [{"summary": "Great-circle route", "legs": legs, "warnings": [], "waypoint_order": [],
                            "bounds": {"northeast": {"lat": max(lats), "lng": max(lngs)},
                                       "southwest": {"lat": min(lats), "lng": min(lngs)}},
                            "overview_polyline": {"points": encode_polyline([(p[0], p[1]) for p in points])}}]}

    def geo_result(self, p):
        return {"place_id": p["place_id"], "formatted_address": p["address"], "types": p.get("types", []),
                "geometry": {"location": {"lat": p["lat"], "lng": p["lng"]}, "location_type": "APPROXIMATE"},
                "address_components": [
                    {"long_name": p["city"], "short_name": p["city"], "types": ["locality", "political"]},
                    {"long_name": p["country"], "short_name": p["countryCode"], "types": ["country", "political"]}]}

    def geocode(self, ctx, fmt):
        if ctx.q.get("latlng"):
            pt = self.s.resolve_point(ctx.q["latlng"])
            near = pt and self.s.nearest_place(pt[0], pt[1])
            hits = [near] if near else []
        else:
            hits = self.s.search_places(ctx.q.get("address"))
        return {"status": "OK" if hits else "ZERO_RESULTS", "results": [self.geo_result(p) for p in hits]}

    def timezone(self, ctx, fmt):
        pt = self.s.resolve_point(ctx.q.get("location"))
        p = pt and self.s.nearest_place(pt[0], pt[1])
        if not p:
            return {"status": "ZERO_RESULTS"}
        ts = num(ctx.q.get("timestamp"), 0)
        when = utcnow(ts) if ts > 31536000 else utcnow()
        raw, dst = tz_offset(p["timezone"], when, p.get("raw_offset", 0))
        return {"status": "OK", "timeZoneId": p["timezone"], "timeZoneName": p["timezone"],
                "rawOffset": raw, "dstOffset": dst}

    def autocomplete(self, ctx, fmt):
        hits = self.s.search_places(ctx.q.get("input"))
        tf = as_id(ctx.q.get("typefilter"))
        if tf:
            hits = [p for p in hits if tf in p.get("type_codes", [])]
        return {"status": "OK" if hits else "ZERO_RESULTS", "predictions": [
            {"place_id": p["place_id"], "description": p["address"], "primary_text": p["name"],
             "secondary_text": ", ".join(x for x in (p["city"], p["country"]) if x), "types": p.get("type_codes", [])}
            for p in hits]}

    def place_details(self, ctx, fmt):
        p = self.s.place(ctx.q.get("placeid") or ctx.q.get("place_id") or "")
        if not p:
            raise ApiError(404, "Unknown place.")
        raw, dst = tz_offset(p["timezone"], None, p.get("raw_offset", 0))
        return {"status": "OK", "result": dict(self.geo_result(p), name=p["name"], utc_offset=(raw + dst) // 60,
                                               timezone=p["timezone"])}


# ---------------------------------------------------------------------------------------------
# HTTP
# ---------------------------------------------------------------------------------------------

def make_handler(app, verbose):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"
        server_version = "StandInServer/1.0"

        def handle_any(self):
            url = urllib.parse.urlsplit(self.path)
            n = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(n) if n else b""
            if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
                while True:
                    size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                    raw += self.rfile.read(size)
                    self.rfile.readline()
                    if size == 0:
                        break
            try:
                ctx = Ctx(self.command, url.path, urllib.parse.parse_qs(url.query, keep_blank_values=True),
                          self.headers, raw)
                status, body, headers = app.dispatch(ctx)
            except ApiError as e:
                status, body, headers = e.status, e.body, {}
            except Exception as e:  # a bug here should still answer
                status, body, headers = 500, {"code": 500, "message": "Internal error: %s" % e}, {}
                if verbose:
                    import traceback
                    traceback.print_exc()
            if isinstance(body, (bytes, bytearray)):
                data = bytes(body)
            elif status == 204 or body is None:
                data = b""
            else:
                data = json.dumps(body).encode("utf-8")
                headers.setdefault("Content-Type", "application/json; charset=utf-8")
            self.send_response(status)
            for k, v in headers.items():
                self.send_header(k, v)
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            if self.command != "HEAD" and status != 204:
                self.wfile.write(data)

        do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_any

        def log_message(self, fmt, *args):
            if verbose:
                sys.stderr.write("%s\n" % (fmt % args))
    return Handler


def main(argv=None, app_class=App):
    ap = argparse.ArgumentParser(description=__doc__.strip().splitlines()[0])
    ap.add_argument("--port", type=int, default=0, help="port on 127.0.0.1 (0 or none: a free one)")
    ap.add_argument("--seed", default=os.path.join(HERE, "seed.json"))
    ap.add_argument("--verbose", action="store_true", help="log each request to stderr")
    args = ap.parse_args(argv)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(app_class(args.seed), args.verbose))
    server.daemon_threads = True
    print("Listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
