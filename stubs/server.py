#!/usr/bin/env python3
"""IHF Education backend stub: a small working replacement for the app's backend, which can't be had here.

It serves, from the host root (/api/v1/...), every endpoint of the app's retrofit/ApiInterface.kt,
following the project's API notes: a JSON envelope {"status", "message", "result"} (+ "totalcount"
on paged lists), status 1 = success, -1 = failure, -2 = unverified user / unknown social user,
-4 = missing, unknown or expired `token` header on an authorized call (the app then logs in again
silently). Application outcomes use HTTP 200; unknown paths 404, unreadable bodies 400.
Users, tokens, one-time codes, activities, experiences and feedback live in memory (fresh on each
start); the content (rules, personas, countries, quick links, contact data, content pages, minimum
version) comes from the JSON files in stubs/data/. Relative paths in the data ("/static/...") are
turned into absolute URLs on this server, built from the request's Host header.

Start:  python3 stubs/server.py --port PORT [--host 127.0.0.1]
        --port 0 picks a free port. Once listening it prints one line to stdout:
        "STUB READY http://127.0.0.1:<port>/". It binds loopback only.

Settings (command-line flag, else environment variable, else default):
  --host HOST          STUB_HOST          127.0.0.1  (loopback addresses only)
  --port PORT          STUB_PORT          0          (0 = any free port)
  --token-ttl SECONDS  STUB_TOKEN_TTL     3600       (token lifetime; 0 = never expires)
  --outbox FILE        STUB_OUTBOX        stubs/outbox.log  (one-time codes are appended here as
                                          "OTP for <email>: <code>" and logged to stderr the same way)
  --min-version V      STUB_MIN_VERSION   (unset)    (overrides platforms.*.min_version of site.json)
  --fixed-otp CODE     STUB_FIXED_OTP     (unset)    (every one-time code is CODE instead of random)
  --verify-first       STUB_VERIFY_FIRST  (unset)    (an email account logs in only once verified: -2 before)
  --uploads DIR        STUB_UPLOADS       a new temp dir, removed on exit (profile pictures)
  --feedback-file FILE STUB_FEEDBACK_FILE stubs/feedback.log (each feedback is appended as a JSON line)
  --data DIR           STUB_DATA          stubs/data
Besides the API it serves GET /uploads/<name> (pictures), /static/img/<name>.png (a plain
one-colour placeholder image), /files/<name>.pdf (a one-page PDF of a chapter), /pages/<slug>.html
(content pages) and /watch?v=<id> (a page for a module's video).
"""
import argparse
import atexit
import datetime
import hashlib
import json
import mimetypes
import os
import re
import secrets
import shutil
import signal
import struct
import sys
import tempfile
import textwrap
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
OTP_TTL = 15 * 60
MAX_PICTURE_BYTES = 5 * 1000 * 1000
EMAIL_RE = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")
CFG = None
STORE = None


class ApiError(Exception):
    """An application-level failure, sent as the envelope with a non-1 status."""

    def __init__(self, message, status=-1, http=200):
        super().__init__(message)
        self.message, self.status, self.http = message, status, http


def envelope(status, message, result=None, total=None):
    body = {"status": status, "message": message, "result": result}
    if total is not None:
        body["totalcount"] = total
    return body


def to_int(value, default=None):
    try:
        return int(str(value).strip())
    except (TypeError, ValueError):
        return default


def text(body, key):
    value = body.get(key)
    return "" if value is None else str(value).strip()


def valid_date(value):
    try:
        datetime.date.fromisoformat(value)
        return len(value) == 10
    except (TypeError, ValueError):
        return False


def hash_password(password, salt=None):
    salt = salt or secrets.token_bytes(8)
    return salt, hashlib.pbkdf2_hmac("sha256", password.encode("utf-8"), salt, 20000)


def load_json(path):
    with open(path, encoding="utf-8") as f:
        data = json.load(f)
    data.pop("_about", None)
    return data


class Store:
    """All state: content loaded from the data files, users and sessions in memory."""

    def __init__(self, cfg):
        self.lock = threading.RLock()
        rules = load_json(os.path.join(cfg.data, "rules.json"))
        self.title = rules["title"]
        self.sections = rules["sections"]
        self.chapters = rules["chapters"]
        self.modules = rules["modules"]
        self.personas = load_json(os.path.join(cfg.data, "personas.json"))["personas"]
        self.countries = load_json(os.path.join(cfg.data, "countries.json"))["countries"]
        self.site = load_json(os.path.join(cfg.data, "site.json"))
        self.users = {}      # id -> user dict
        self.tokens = {}     # token -> (user id, expiry or None)
        self.otps = {}       # user id -> (code, expiry)
        self.feedback = []
        self.last_id = 0

    def new_id(self):
        self.last_id += 1
        return self.last_id

    # --- users, tokens, codes ---
    def user_by_email(self, email):
        email = (email or "").strip().lower()
        return next((u for u in self.users.values() if email and u["email"] == email), None)

    def user_by_social(self, social_id, provider=None):
        return next((u for u in self.users.values() for p, s in u["social"]
                     if s == social_id and (provider is None or p == provider)), None)

    def create_user(self, email, full_name, password=None, social=None, picture=None, verified=False):
        user = {"id": self.new_id(), "email": email.strip().lower(), "full_name": full_name,
                "pw": hash_password(password) if password is not None else None,
                "social": [social] if social else [], "picture": picture or None,
                "gender": None, "phone_number": None, "date_of_birth": None, "country_id": None,
                "verified": verified, "personas": [], "activities": [], "experiences": []}
        self.users[user["id"]] = user
        return user

    def check_password(self, user, password):
        if user["pw"] is None:
            return False
        salt, digest = user["pw"]
        return secrets.compare_digest(hash_password(password or "", salt)[1], digest)

    def issue_token(self, user):
        now = time.time()
        self.tokens = {t: v for t, v in self.tokens.items() if v[1] is None or v[1] > now}
        token = secrets.token_hex(16)
        self.tokens[token] = (user["id"], now + CFG.token_ttl if CFG.token_ttl > 0 else None)
        return token

    def user_for_token(self, token):
        entry = self.tokens.get(token or "")
        if not entry or (entry[1] is not None and entry[1] <= time.time()):
            return None
        return self.users.get(entry[0])

    def issue_otp(self, user):
        code = CFG.fixed_otp or "%04d" % secrets.randbelow(10000)
        self.otps[user["id"]] = (code, time.time() + OTP_TTL)
        line = "OTP for %s: %s" % (user["email"], code)
        print(line, file=sys.stderr, flush=True)
        with open(CFG.outbox, "a", encoding="utf-8") as f:
            f.write(line + "\n")
        return code

    def check_otp(self, body):
        user = self.user_by_email(text(body, "email"))
        code, expiry = self.otps.get(user["id"], (None, 0)) if user else (None, 0)
        if not user or not code or expiry < time.time() or text(body, "otp") != code:
            raise ApiError("The code is wrong or has expired")
        return user

    # --- JSON shapes ---
    def persona_json(self, p, rq):
        return {"persona_id": p["id"], "persona_title": p["title"],
                "persona_homepage_title": p["homepage_title"],
                "persona_image_url": rq.url("/static/img/persona-%d.png" % p["id"]),
                "persona_icon_url": rq.url("/static/img/persona-icon-%d.png" % p["id"])}

    def country(self, country_id):
        return next((dict(c) for c in self.countries if c["id"] == country_id), None)

    def user_json(self, u, rq, activities=None, experiences=None):
        by_id = {p["id"]: p for p in self.personas}
        data = {"id": u["id"], "full_name": u["full_name"], "email": u["email"],
                "profile_picture": rq.url(u["picture"]) if u["picture"] else None,
                "gender": u["gender"], "phone_number": u["phone_number"],
                "date_of_birth": u["date_of_birth"], "country": self.country(u["country_id"]),
                "is_social": 1 if u["social"] else 0, "is_verified": 1 if u["verified"] else 0,
                "personas": [self.persona_json(by_id[i], rq) for i in u["personas"] if i in by_id]}
        if activities is not None and u["activities"]:
            items = self.sorted_activities(u)
            data["activities"] = {"totalcount": len(items), "result": items[:max(activities, 0)]}
        if experiences is not None and u["experiences"]:
            items = self.sorted_experiences(u)
            data["experiences_info"] = {"totalcount": len(items), "result": items[:max(experiences, 0)]}
        return data

    def login_result(self, user, rq):
        return {"token": self.issue_token(user), "user": self.user_json(user, rq)}

    @staticmethod
    def sorted_activities(u):
        return [dict(a) for a in sorted(u["activities"], key=lambda a: -a["id"])]

    @staticmethod
    def sorted_experiences(u):
        return [dict(e) for e in sorted(u["experiences"], key=lambda e: (e["date_from"], e["id"]), reverse=True)]

    def chapter(self, chapter_id):
        return next((c for c in self.chapters if c["id"] == chapter_id), None)

    def chapter_modules(self, chapter_id):
        return [m for m in self.modules if m["chapter"] == chapter_id]

    @staticmethod
    def module_json(m, rq):
        return {"id": m["id"], "title": m["title"], "youtube_link": rq.url(m["youtube_link"])}


class Request:
    """What a route handler sees: query, JSON body or multipart parts, token user, URL builder."""

    def __init__(self, handler, method, path, query, raw):
        self.handler, self.method, self.path, self.raw = handler, method, path, raw
        self.query = parse_qs(query, keep_blank_values=True)
        self.token = handler.headers.get("token", "")
        self.user = None
        host = handler.headers.get("Host", "")
        if not re.fullmatch(r"[A-Za-z0-9.\-]+(:\d+)?|\[[0-9A-Fa-f:.]+\](:\d+)?", host):
            host = "%s:%d" % handler.server.server_address[:2]
        self.base = "http://%s/" % host
        self._json = None

    def q(self, name):
        """The last non-empty value of a query parameter (the profile call repeats one)."""
        values = [v for v in self.query.get(name, []) if v != ""]
        return values[-1] if values else None

    def qint(self, name, default=None):
        return to_int(self.q(name), default)

    def url(self, path):
        return self.base + path[1:] if path and path.startswith("/") else path

    @property
    def json(self):
        if self._json is None:
            if not self.raw.strip():
                self._json = {}
            else:
                try:
                    self._json = json.loads(self.raw.decode("utf-8"))
                except (UnicodeDecodeError, ValueError):
                    raise ApiError("The request body is not valid JSON", http=400)
                if not isinstance(self._json, dict):
                    raise ApiError("The request body must be a JSON object", http=400)
        return self._json

    def multipart(self):
        """Parses multipart/form-data into ({name: text}, {name: (filename, type, bytes)})."""
        ctype = self.handler.headers.get("Content-Type", "")
        m = re.search(r'boundary="?([^";]+)"?', ctype)
        if not ctype.lower().startswith("multipart/form-data") or not m:
            raise ApiError("Expected a multipart/form-data body", http=400)
        fields, files = {}, {}
        for chunk in self.raw.split(b"--" + m.group(1).encode("latin-1"))[1:]:
            if chunk.startswith(b"--"):
                break
            head, sep, data = chunk[2:].partition(b"\r\n\r\n")
            if not sep:
                continue
            data = data[:-2] if data.endswith(b"\r\n") else data
            headers = {}
            for line in head.decode("utf-8", "replace").split("\r\n"):
                key, _, value = line.partition(":")
                headers[key.strip().lower()] = value.strip()
            disposition = headers.get("content-disposition", "")
            name = re.search(r'\bname="([^"]*)"', disposition)
            filename = re.search(r'\bfilename="([^"]*)"', disposition)
            if not name:
                continue
            if filename:
                files[name.group(1)] = (filename.group(1), headers.get("content-type", ""), data)
            else:
                fields[name.group(1)] = data.decode("utf-8", "replace")
        return fields, files


def paged(rq, items):
    """Zero-based pageIndex, pageSize items a page; no or non-positive pageSize = everything."""
    index, size = max(rq.qint("pageIndex", 0), 0), rq.qint("pageSize", 0)
    page = items if size <= 0 else items[index * size:(index + 1) * size]
    return page, len(items)


# ---------------------------------------------------------------- account endpoints
def login(rq):
    body = rq.json
    user = STORE.user_by_email(text(body, "email") or text(body, "username"))
    if not user or not STORE.check_password(user, body.get("password")):
        raise ApiError("Wrong email or password")
    if CFG.verify_first and not user["verified"]:
        raise ApiError("Please verify your email before logging in", -2)
    return envelope(1, "Logged in successfully", STORE.login_result(user, rq))


def social_key(body):
    provider, social_id = text(body, "provider"), text(body, "id_token")
    if provider not in ("1", "2") or not social_id:
        raise ApiError("Unknown sign-in provider or account")
    return provider, social_id


def social_login(rq):
    provider, social_id = social_key(rq.json)
    user = STORE.user_by_social(social_id, provider)
    if not user:
        raise ApiError("No account is linked to this sign-in yet. Please complete your registration", -2)
    return envelope(1, "Logged in successfully", STORE.login_result(user, rq))


def social_register(rq):
    body = rq.json
    provider, social_id = social_key(body)
    user = STORE.user_by_social(social_id, provider)
    if user:
        return envelope(1, "This account is already registered", STORE.login_result(user, rq))
    email, name = text(body, "email"), text(body, "full_name")
    if not EMAIL_RE.match(email) or not name:
        raise ApiError("Please enter your name and a valid email")
    if STORE.user_by_email(email):
        raise ApiError("An account with this email already exists")
    external = to_int(body.get("external_email"), 0) == 1
    user = STORE.create_user(email, name, social=(provider, social_id),
                             picture=text(body, "profile_picture"), verified=not external)
    if external:
        STORE.issue_otp(user)
    return envelope(1, "Account created", STORE.login_result(user, rq))


def register(rq):
    body = rq.json
    email, name, password = text(body, "email"), text(body, "full_name"), body.get("password") or ""
    if not EMAIL_RE.match(email):
        raise ApiError("Please enter a valid email")
    if not name or not password:
        raise ApiError("Please enter your name and a password")
    if STORE.user_by_email(email):
        raise ApiError("An account with this email already exists")
    user = STORE.create_user(email, name, password=password)
    STORE.issue_otp(user)
    return envelope(1, "Account created. We sent a verification code to your email")


def logout(rq):
    STORE.tokens.pop(rq.token, None)
    return envelope(1, "Logged out successfully")


def otp(rq):
    body = rq.json
    email, social_id = text(body, "email"), text(body, "id_token")
    if not email and not social_id:
        raise ApiError("Please enter your email")
    user = STORE.user_by_email(email) if email else STORE.user_by_social(social_id)
    if not user:
        raise ApiError("No account found for this email")
    STORE.issue_otp(user)
    if not user["verified"]:
        raise ApiError("Your account is not verified yet. We sent a verification code to your email", -2)
    return envelope(1, "A verification code was sent to your email")


def verify_otp(rq):
    STORE.check_otp(rq.json)["verified"] = True
    return envelope(1, "Code verified")


def reset_password(rq):
    user = STORE.check_otp(rq.json)
    password = rq.json.get("password") or ""
    if not password:
        raise ApiError("Please enter a new password")
    user["pw"], user["verified"] = hash_password(password), True
    STORE.otps.pop(user["id"], None)
    STORE.tokens = {t: v for t, v in STORE.tokens.items() if v[0] != user["id"]}
    return envelope(1, "Your password was changed. Please log in")


def change_password(rq):
    body = rq.json
    if not STORE.check_password(rq.user, body.get("old_password")):
        raise ApiError("The old password is wrong")
    if not body.get("new_password"):
        raise ApiError("Please enter a new password")
    rq.user["pw"] = hash_password(body["new_password"])
    return envelope(1, "Your password was changed")


def profile(rq):
    user = STORE.user_json(rq.user, rq, activities=rq.qint("activities", 2),
                           experiences=rq.qint("experiences_info", 2))
    return envelope(1, "Profile loaded", {"user": user})


def edit_profile(rq):
    fields, files = rq.multipart()
    user = rq.user
    changes = {}
    if "full_name" in fields:
        if not fields["full_name"].strip():
            raise ApiError("Please enter your name")
        changes["full_name"] = fields["full_name"].strip()
    if "country_id" in fields:
        country_id = to_int(fields["country_id"], -1)
        if country_id != 0 and not STORE.country(country_id):
            raise ApiError("Unknown country")
        changes["country_id"] = country_id or None
    if "date_of_birth" in fields:
        if fields["date_of_birth"] and not valid_date(fields["date_of_birth"]):
            raise ApiError("The date of birth must be yyyy-MM-dd")
        changes["date_of_birth"] = fields["date_of_birth"] or None
    if "gender" in fields:
        if fields["gender"] not in ("male", "female", ""):
            raise ApiError("Unknown gender")
        changes["gender"] = fields["gender"]
    if "phone_number" in fields:
        changes["phone_number"] = fields["phone_number"].strip() or None
    picture = files.get("profile_picture")
    if picture and picture[2]:
        filename, ctype, data = picture
        ext = os.path.splitext(filename)[1].lower()
        if not ctype.startswith("image/") and ext not in (".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"):
            raise ApiError("The profile picture must be an image")
        if len(data) > MAX_PICTURE_BYTES:
            raise ApiError("The profile picture must be 5 MB or less")
        if not re.fullmatch(r"\.[a-z0-9]{1,5}", ext):
            ext = mimetypes.guess_extension(ctype.split(";")[0].strip()) or ".img"
        name = "%d-%s%s" % (user["id"], secrets.token_hex(6), ext)
        with open(os.path.join(CFG.uploads, name), "wb") as f:
            f.write(data)
        remove_upload(user)
        changes["picture"] = "/uploads/" + name
    elif fields.get("remove_profile_picture", "").strip().lower() in ("1", "true"):
        remove_upload(user)
        changes["picture"] = None
    user.update(changes)
    return envelope(1, "Your profile was updated")


def remove_upload(user):
    if user["picture"] and user["picture"].startswith("/uploads/"):
        path = os.path.join(CFG.uploads, os.path.basename(user["picture"]))
        if os.path.isfile(path):
            os.remove(path)


# ---------------------------------------------------------------- activities, experiences, personas
def find_record(records, record_id, what):
    record = next((r for r in records if r["id"] == record_id), None)
    if record is None:
        raise ApiError("%s not found" % what)
    return record


def activities_list(rq):
    page, total = paged(rq, STORE.sorted_activities(rq.user))
    return envelope(1, "Activities loaded", page, total)


def manage_activity(rq):
    record = rq.json.get("activity_records")
    if not isinstance(record, dict):
        raise ApiError("Missing activity_records")
    records, record_id = rq.user["activities"], to_int(record.get("id"))
    if to_int(record.get("is_deleted"), 0) == 1:
        records.remove(find_record(records, record_id, "Activity"))
        return envelope(1, "Activity deleted")
    title, description = text(record, "title"), text(record, "description") or None
    if not title:
        raise ApiError("Please enter a title")
    if record_id is None:
        records.append({"id": STORE.new_id(), "title": title, "description": description})
        return envelope(1, "Activity added")
    find_record(records, record_id, "Activity").update(title=title, description=description)
    return envelope(1, "Activity updated")


def experiences_list(rq):
    page, total = paged(rq, STORE.sorted_experiences(rq.user))
    return envelope(1, "Experiences loaded", page, total)


def manage_experience(rq):
    body = rq.json
    record = next((body[k] for k in ("experiences_info", "experience_info", "exp_info")
                   if isinstance(body.get(k), dict)), None)
    if record is None:
        raise ApiError("Missing experiences_info")
    records, record_id = rq.user["experiences"], to_int(record.get("id"))
    if to_int(record.get("is_deleted"), 0) == 1:
        records.remove(find_record(records, record_id, "Experience"))
        return envelope(1, "Experience deleted")
    values = {"title": text(record, "title"), "description": text(record, "description") or None,
              "date_from": text(record, "date_from"), "date_to": text(record, "date_to") or None}
    if not values["title"]:
        raise ApiError("Please enter a title")
    if not valid_date(values["date_from"]) or (values["date_to"] and not valid_date(values["date_to"])):
        raise ApiError("Dates must be yyyy-MM-dd, and the start date is required")
    if values["date_to"] and values["date_to"] < values["date_from"]:
        raise ApiError("The end date must not be before the start date")
    if record_id is None:
        records.append(dict(id=STORE.new_id(), **values))
        return envelope(1, "Experience added")
    find_record(records, record_id, "Experience").update(values)
    return envelope(1, "Experience updated")


def personas_list(rq):
    items = [p for p in STORE.personas if rq.qint("home_list", 0) != 1 or p.get("home")]
    page, total = paged(rq, items)
    return envelope(1, "Personas loaded", [STORE.persona_json(p, rq) for p in page], total)


def manage_personas(rq):
    chosen = rq.json.get("personas")
    known = {p["id"] for p in STORE.personas}
    ids = [to_int(v) for v in chosen] if isinstance(chosen, list) else []
    if not ids:
        raise ApiError("Please choose at least one interest")
    if any(i not in known for i in ids):
        raise ApiError("Unknown interest")
    rq.user["personas"] = list(dict.fromkeys(ids))
    return envelope(1, "Your interests were saved")


# ---------------------------------------------------------------- content endpoints
def home_page(rq):
    sections = []
    for s in STORE.sections:
        chapters = [c for c in STORE.chapters if c["section"] == s["id"]]
        latest = [{"id": c["id"], "title": c["title"], "image": rq.url(c["image"])} for c in chapters[::-1][:3]]
        sections.append({"id": s["id"], "title": s["title"], "totalcount": len(chapters), "latestChapters": latest})
    titles = {s["id"]: s["title"] for s in STORE.sections}
    pinned = [{"id": c["id"], "title": c["title"], "sectionTitle": titles.get(c["section"]),
               "image": rq.url(c["image"])} for c in STORE.chapters if c.get("pinned")]
    return envelope(1, "Home page loaded", {"title": STORE.title, "latestSections": sections, "pinnedChapters": pinned})


def platform(rq):
    entry = STORE.site["platforms"].get(rq.q("platform") or "")
    if entry is None:
        raise ApiError("Unknown platform")
    return envelope(1, "Platform settings loaded", {"min_version": CFG.min_version or entry["min_version"]})


def content_pages(rq):
    return envelope(1, "Content pages loaded", {k: rq.url(v) for k, v in STORE.site["content_pages"].items()})


def contact_us(rq):
    return envelope(1, "Contact information loaded", STORE.site["contact_us"])


def countries(rq):
    return envelope(1, "Countries loaded", [dict(c) for c in STORE.countries])


def quick_links(rq):
    items = [dict(q, link=rq.url(q["link"])) for q in STORE.site["quick_links"]]
    page, total = paged(rq, items)
    return envelope(1, "Quick links loaded", page, total)


def section_chapters(rq, section_id):
    if not any(s["id"] == int(section_id) for s in STORE.sections):
        raise ApiError("Section not found")
    items = [c for c in STORE.chapters if c["section"] == int(section_id)]
    page, total = paged(rq, items)
    result = [{"id": c["id"], "title": c["title"], "image": rq.url(c["image"]), "pdf": rq.url(c.get("pdf"))}
              for c in page]
    return envelope(1, "Chapters loaded", result, total)


def chapter_modules(rq, chapter_id):
    chapter = STORE.chapter(int(chapter_id))
    if not chapter:
        raise ApiError("Chapter not found")
    page, total = paged(rq, STORE.chapter_modules(chapter["id"]))
    result = {"id": chapter["id"], "title": chapter["title"], "image": rq.url(chapter["image"]),
              "description": chapter["description"], "modules": [STORE.module_json(m, rq) for m in page]}
    return envelope(1, "Chapter loaded", result, total)


def module_details(rq, module_id):
    module = next((m for m in STORE.modules if m["id"] == int(module_id)), None)
    if not module:
        raise ApiError("Module not found")
    related = [m for m in STORE.chapter_modules(module["chapter"]) if m["id"] != module["id"]]
    result = {"id": module["id"], "title": module["title"], "description": module["description"],
              "youtube_link": rq.url(module["youtube_link"]),
              "related_modules": {"totalcount": len(related),
                                  "result": [STORE.module_json(m, rq) for m in related[:2]]}}
    return envelope(1, "Module loaded", result)


def related_modules(rq):
    parent, kind, module_id = rq.qint("id", 0), rq.qint("type", 0), rq.qint("module_id", 0)
    if kind == 2 and STORE.chapter(parent):
        chapter_ids = {parent}
    elif kind == 1 and any(s["id"] == parent for s in STORE.sections):
        chapter_ids = {c["id"] for c in STORE.chapters if c["section"] == parent}
    else:
        raise ApiError("Unknown chapter or section")
    items = [m for m in STORE.modules if m["chapter"] in chapter_ids and m["id"] != module_id]
    page, total = paged(rq, items)
    return envelope(1, "Related modules loaded", [STORE.module_json(m, rq) for m in page], total)


def feedback(rq):
    body = rq.json
    if not EMAIL_RE.match(text(body, "email")):
        raise ApiError("Please enter a valid email")
    if to_int(body.get("feedback_type")) not in (0, 1, 2):
        raise ApiError("Please choose a feedback type")
    if not text(body, "feedback_message"):
        raise ApiError("Please enter your message")
    entry = {"time": datetime.datetime.now().isoformat(timespec="seconds"), "email": text(body, "email"),
             "name": text(body, "name"), "feedback_type": to_int(body.get("feedback_type")),
             "feedback_title": text(body, "feedback_title"), "feedback_message": text(body, "feedback_message")}
    STORE.feedback.append(entry)
    with open(CFG.feedback_file, "a", encoding="utf-8") as f:
        f.write(json.dumps(entry) + "\n")
    return envelope(1, "Thank you for your feedback")


# ---------------------------------------------------------------- files served beside the API
def solid_png(name, size=96):
    """A plain one-colour square, its colour derived from the name."""
    rgb = bytes(64 + b % 128 for b in hashlib.md5(name.encode("utf-8")).digest()[:3])
    raw = (b"\x00" + rgb * size) * size

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def simple_pdf(title, lines):
    """A one-page PDF with a title and some lines of text."""
    def esc(s):
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    ops = ["BT /F1 18 Tf 50 790 Td (%s) Tj /F1 11 Tf" % esc(title)]
    ops += ["0 -18 Td (%s) Tj" % esc(line) for line in lines] + ["ET"]
    stream = "\n".join(ops).encode("latin-1", "replace")
    objects = [b"<< /Type /Catalog /Pages 2 0 R >>", b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
               b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> "
               b"/Contents 5 0 R >>", b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
               b"<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream)]
    out, offsets = bytearray(b"%PDF-1.4\n"), []
    for number, obj in enumerate(objects, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n%s\nendobj\n" % (number, obj)
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1)
    out += b"".join(b"%010d 00000 n \n" % o for o in offsets)
    out += b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objects) + 1, xref)
    return bytes(out)


def html_page(title, paragraphs):
    esc = lambda s: s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    body = "".join("<p>%s</p>" % esc(p) for p in paragraphs)
    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>"
            "<body><h1>%s</h1>%s</body></html>" % (esc(title), esc(title), body)).encode("utf-8")


def serve_file(rq):
    path = rq.path
    name = os.path.basename(path)
    if not re.fullmatch(r"[A-Za-z0-9][A-Za-z0-9._-]*", name):
        return None
    if path == "/uploads/" + name:
        full = os.path.join(CFG.uploads, name)
        if os.path.isfile(full):
            with open(full, "rb") as f:
                return mimetypes.guess_type(name)[0] or "application/octet-stream", f.read()
    elif path == "/static/img/" + name and name.endswith(".png"):
        return "image/png", solid_png(name)
    elif path.startswith("/files/"):
        chapter = next((c for c in STORE.chapters if c.get("pdf") == path), None)
        if chapter:
            modules = ["- " + m["title"] for m in STORE.chapter_modules(chapter["id"])]
            return "application/pdf", simple_pdf(chapter["title"], textwrap.wrap(chapter["description"], 80) + modules)
    elif path == "/pages/" + name and name.endswith(".html"):
        page = STORE.site["pages"].get(name[:-5])
        if page:
            return "text/html; charset=utf-8", html_page(page["title"], page["text"])
    elif path == "/watch":
        link = "/watch?v=" + (rq.q("v") or "")
        module = next((m for m in STORE.modules if m["youtube_link"] == link), None)
        if module:
            return "text/html; charset=utf-8", html_page(module["title"], ["Video of this module.", module["description"]])
    return None


# ---------------------------------------------------------------- routing and HTTP
P = "/api/v1/"
R = P + "ihf_rules_interpretation/"
ROUTES = [  # method, path pattern, handler, auth: None / "token" / "lenient"
    ("POST", P + "user/login", login, None),
    ("POST", P + "user/social/login", social_login, None),
    ("POST", P + "user/social/register", social_register, None),
    ("POST", P + "user/register", register, None),
    ("POST", P + "user/logout", logout, "lenient"),
    ("POST", P + "user/otp", otp, None),
    ("POST", P + "user/reset-password-mobile", reset_password, None),
    ("POST", P + "user/verify-otp", verify_otp, None),
    ("POST", P + "user/edit", edit_profile, "token"),
    ("GET", R + "home_page", home_page, None),
    ("GET", P + "platform-management", platform, None),
    ("GET", P + "content_pages", content_pages, None),
    ("GET", P + "personas", personas_list, None),
    ("GET", R + "quick_links", quick_links, None),
    ("GET", R + r"section/(\d+)/chapters", section_chapters, None),
    ("GET", R + r"chapter/(\d+)/modules", chapter_modules, None),
    ("GET", R + r"module/(\d+)/details", module_details, None),
    ("GET", P + "contact_us", contact_us, None),
    ("GET", R + "related_modules", related_modules, None),
    ("GET", P + "user/profile", profile, "token"),
    ("GET", P + "user/activities-records", activities_list, "token"),
    ("GET", P + "user/experiences-info", experiences_list, "token"),
    ("GET", P + "countries/list", countries, None),
    ("POST", P + "user/activity-records/manage", manage_activity, "token"),
    ("POST", P + "user/exp-info/manage", manage_experience, "token"),
    ("POST", P + "user/personas/manage", manage_personas, "token"),
    ("POST", P + "user/password/change", change_password, "token"),
    ("POST", P + "feedback", feedback, None),
]


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "IhfStub/1.0"

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        length = to_int(self.headers.get("Content-Length"), 0)
        return self.rfile.read(length) if length > 0 else b""

    def send(self, code, ctype, data):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_json(self, code, body):
        self.send(code, "application/json; charset=utf-8", json.dumps(body).encode("utf-8"))

    def dispatch(self, method):
        raw = self.read_body()
        parts = urlsplit(self.path)
        path = re.sub(r"/+", "/", unquote(parts.path))
        path = path.rstrip("/") or "/"
        rq = Request(self, method, path, parts.query, raw)
        matches = [(r, m) for r in ROUTES for m in [re.fullmatch(r[1], path)] if m]
        route = next(((r, m) for r, m in matches if r[0] == method), None)
        try:
            with STORE.lock:
                if route is None and method == "GET":
                    served = serve_file(rq)
                    if served:
                        return self.send(200, served[0], served[1])
                if route is None:
                    code = 405 if matches else 404
                    return self.send_json(code, envelope(-1, "No such endpoint: %s %s" % (method, path)))
                (_, _, func, auth), match = route
                if auth:
                    rq.user = STORE.user_for_token(rq.token)
                    if rq.user is None and auth == "token":
                        return self.send_json(200, envelope(-4, "Your session has expired. Please log in again"))
                self.send_json(200, func(rq, *match.groups()))
        except ApiError as e:
            self.send_json(e.http, envelope(e.status, e.message))
        except Exception as e:  # a bug here must still answer with the envelope, never hang the app
            self.log_error("error on %s %s: %r", method, path, e)
            self.send_json(500, envelope(-1, "Internal server error"))


def parse_settings(argv):
    env = os.environ.get
    p = argparse.ArgumentParser(description="IHF Education backend stub (see the top of this file).")
    p.add_argument("--host", default=env("STUB_HOST", "127.0.0.1"))
    p.add_argument("--port", type=int, default=int(env("STUB_PORT", "0")))
    p.add_argument("--token-ttl", type=int, default=int(env("STUB_TOKEN_TTL", "3600")))
    p.add_argument("--outbox", default=env("STUB_OUTBOX", os.path.join(HERE, "outbox.log")))
    p.add_argument("--min-version", default=env("STUB_MIN_VERSION") or None)
    p.add_argument("--fixed-otp", default=env("STUB_FIXED_OTP") or None)
    p.add_argument("--verify-first", action="store_true", default=bool(env("STUB_VERIFY_FIRST")))
    p.add_argument("--uploads", default=env("STUB_UPLOADS") or None)
    p.add_argument("--feedback-file", default=env("STUB_FEEDBACK_FILE", os.path.join(HERE, "feedback.log")))
    p.add_argument("--data", default=env("STUB_DATA", os.path.join(HERE, "data")))
    cfg = p.parse_args(argv)
    cfg.host = "127.0.0.1" if cfg.host == "localhost" else cfg.host
    if not re.fullmatch(r"127(\.\d{1,3}){3}", cfg.host):
        p.error("--host must be a loopback address (127.x.x.x)")
    if cfg.uploads:
        os.makedirs(cfg.uploads, exist_ok=True)
    else:
        cfg.uploads = tempfile.mkdtemp(prefix="ihf-stub-uploads-")
        atexit.register(shutil.rmtree, cfg.uploads, True)
    return cfg


def main(argv=None):
    global CFG, STORE
    CFG = parse_settings(argv)
    STORE = Store(CFG)
    server = ThreadingHTTPServer((CFG.host, CFG.port), Handler)
    server.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print("STUB READY http://%s:%d/" % (CFG.host, server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
