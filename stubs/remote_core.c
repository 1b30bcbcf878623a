/*
 * remote_core.c: a plain stand-in for the native library remote_core, which can't be had.
 * It exports every symbol that org.velratra.remote.core.UniffiLib and IntegrityCheckingUniffiLib
 * bind, speaks the wire format of the FfiConverter classes (big-endian, tags from 1) and simulates
 * the computers, the SyraNix service and the update server in memory, computed from the calls it
 * gets. Paired computers, the client id and the SyraNix account are kept through the KeyStore the
 * app hands in. Objects live until the process ends (clone and free of own objects do nothing).
 *
 * Settings, read from the environment at each call:
 *   REMOTE_STANDIN_HOSTS   computers in pairing mode, "name=code[=state];...", state one of
 *                          online (default), asleep, offline, busy
 *   REMOTE_STANDIN_UPDATE  "version[,required]", the version the update server publishes
 *   REMOTE_STANDIN_RELAY_USED  relay seconds an account has already used when it signs in (0)
 *
 * SyraNix relay time: an account has 3600 relay seconds, then a stretch of 30 minutes at 2000
 * kbps. While a session is live with SyraNix chosen (mode 1) and signed in, each second of it is
 * a relay second of the account (kept with it). The service offers its nodes and the notice of
 * the figures through the account's listener after sign-in, after each set_settings and when the
 * notice changes: relay_time_low (minutes left, rounded up) with 5 minutes or less left,
 * relay_stretch_used (stretch minutes) from the limit on, relay_time_used (no minutes) once the
 * stretch is used too; each at the economy kbps, none without a limit.
 *
 * Sessions: a connect is answered after 1 s, as over a network (the events of an online computer,
 * else the error). While a session is live, its computer's entry in REMOTE_STANDIN_HOSTS is read
 * again every 0.5 s; when it changes to another state than online, the computer ends the session:
 * busy as TakenOver("another device"), asleep as HostSleeping, offline or gone as
 * Error("connection lost"). The computers take game pads (Welcome features 2): a Pad input with
 * buttons held gets PadRumble(that pad, 0x8000, 0x8000) back, one with none held PadRumble(pad, 0, 0).
 *
 * Derived values:
 *   device id of a computer   FNV-1a 64-bit of its name, 16 lowercase hex digits
 *   device code of an id      FNV-1a 32-bit of the id, 8 uppercase hex digits as "XXXX-XXXX"
 *   sign-in code of an email  FNV-1a 32-bit of the email modulo 1000000, 6 digits
 *   checksum of a call        FNV-1a 32-bit of its name suffix, low 16 bits; contract version 30
 */
#include <ctype.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } CallStatus;
typedef void (*ContinuationCb)(uint64_t data, int8_t poll);
typedef void (*FreeCb)(uint64_t handle);
typedef uint64_t (*CloneCb)(uint64_t handle);

static struct { FreeCb free; CloneCb clone; void (*on_event)(uint64_t, RustBuffer, void *, CallStatus *); } listener_vt;
static struct {
  FreeCb free; CloneCb clone;
  void (*load)(uint64_t, RustBuffer, RustBuffer *, CallStatus *);
  void (*save)(uint64_t, RustBuffer, RustBuffer, int8_t *, CallStatus *);
  void (*remove)(uint64_t, RustBuffer, void *, CallStatus *);
} keystore_vt;
static struct { FreeCb free; CloneCb clone; void (*on_offer)(uint64_t, RustBuffer, RustBuffer, void *, CallStatus *); } offer_vt;

static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static const char OFFICIAL_HOST[] = "rendezvous.syranix.net";

/* ---- hashing ---- */
static uint32_t fnv32(const char *s) {
  uint32_t h = 2166136261u;
  while (*s) h = (h ^ (uint8_t)*s++) * 16777619u;
  return h;
}
static uint64_t fnv64(const char *s) {
  uint64_t h = 14695981039346656037ull;
  while (*s) h = (h ^ (uint8_t)*s++) * 1099511628211ull;
  return h;
}
static void device_id(const char *name, char out[17]) { snprintf(out, 17, "%016llx", (unsigned long long)fnv64(name)); }
static void device_code(const char *id, char out[10]) {
  uint32_t h = fnv32(id);
  snprintf(out, 10, "%04X-%04X", h >> 16, h & 0xFFFF);
}
static void sign_in_code(const char *email, char out[7]) { snprintf(out, 7, "%06u", fnv32(email) % 1000000); }

/* ---- buffer writing and reading ---- */
static RustBuffer buf0(void) { RustBuffer b = {16, 0, malloc(16)}; return b; }
static void put(RustBuffer *b, const void *p, size_t n) {
  if (b->len + n > b->capacity) b->data = realloc(b->data, b->capacity = (b->len + n) * 2);
  memcpy(b->data + b->len, p, n);
  b->len += n;
}
static void put_be(RustBuffer *b, uint64_t v, int n) {
  uint8_t t[8];
  for (int i = 0; i < n; i++) t[i] = (uint8_t)(v >> (8 * (n - 1 - i)));
  put(b, t, n);
}
static void put_str(RustBuffer *b, const char *s) { put_be(b, strlen(s), 4); put(b, s, strlen(s)); }
static void put_f32(RustBuffer *b, float f) { uint32_t u; memcpy(&u, &f, 4); put_be(b, u, 4); }
static void put_f64(RustBuffer *b, double f) { uint64_t u; memcpy(&u, &f, 8); put_be(b, u, 8); }
static void put_opt_u64(RustBuffer *b, uint64_t v) { put_be(b, v != 0, 1); if (v) put_be(b, v, 8); }
static RustBuffer raw(const char *s) { RustBuffer b = buf0(); put(&b, s, strlen(s)); return b; }
static RustBuffer tag(int t) { RustBuffer b = buf0(); put_be(&b, t, 4); return b; }
static RustBuffer tag_str(int t, const char *s) { RustBuffer b = tag(t); put_str(&b, s); return b; }

typedef struct { const uint8_t *p; uint64_t n, at; } Rd;
static Rd rd(RustBuffer b) { Rd r = {b.data, b.len, 0}; return r; }
static uint64_t get_be(Rd *r, int n) {
  uint64_t v = 0;
  for (int i = 0; i < n; i++, r->at++) v = v << 8 | (r->at < r->n ? r->p[r->at] : 0);
  return v;
}
static float get_f32(Rd *r) { uint32_t u = (uint32_t)get_be(r, 4); float f; memcpy(&f, &u, 4); return f; }
static double get_f64(Rd *r) { uint64_t u = get_be(r, 8); double f; memcpy(&f, &u, 8); return f; }
static char *get_str(Rd *r) {
  uint64_t n = get_be(r, 4);
  if (r->at > r->n) r->at = r->n;
  if (n > r->n - r->at) n = r->n - r->at;
  char *s = malloc(n + 1);
  memcpy(s, r->p + r->at, n);
  s[n] = 0;
  r->at += n;
  return s;
}
/* A top-level string argument: raw UTF-8, handed over to us. */
static char *arg(RustBuffer b) {
  char *s = malloc(b.len + 1);
  if (b.len) memcpy(s, b.data, b.len);
  s[b.len] = 0;
  free(b.data);
  return s;
}
static void fail(CallStatus *st, RustBuffer err) { st->code = 1; st->error_buf = err; }
static void callback_status(CallStatus *st) {
  if (st->code) fprintf(stderr, "stand-in: callback failed: %.*s\n", (int)st->error_buf.len, (char *)st->error_buf.data);
  free(st->error_buf.data);
}

/* ---- futures: one kind for all result types ---- */
typedef struct {
  int ready, freed, held;
  ContinuationCb cb;
  uint64_t cb_data;
  int8_t code;
  RustBuffer buf;
} Future;

static uint64_t fut_ready(int8_t code, RustBuffer buf) {
  Future *f = calloc(1, sizeof *f);
  f->ready = 1, f->code = code, f->buf = buf;
  return (uintptr_t)f;
}
static uint64_t fut_ok(RustBuffer buf) { return fut_ready(0, buf); }
static uint64_t fut_err(RustBuffer err) { return fut_ready(1, err); }
/* Settles a future; unhold drops the stand-in's own hold on it (a pending connect). */
static void fut_settle(Future *f, int8_t code, RustBuffer buf, int unhold) {
  pthread_mutex_lock(&mu);
  if (unhold) f->held = 0;
  if (f->freed && !f->held) {
    free(f->buf.data), free(buf.data), free(f);
    pthread_mutex_unlock(&mu);
    return;
  }
  if (f->ready) free(buf.data);
  else f->ready = 1, f->code = code, f->buf = buf;
  ContinuationCb cb = f->cb;
  uint64_t data = f->cb_data;
  f->cb = NULL;
  pthread_mutex_unlock(&mu);
  if (cb) cb(data, 0);
}
static void fut_poll(uint64_t h, ContinuationCb cb, uint64_t data) {
  Future *f = (Future *)(uintptr_t)h;
  pthread_mutex_lock(&mu);
  int ready = f->ready;
  if (!ready) f->cb = cb, f->cb_data = data;
  pthread_mutex_unlock(&mu);
  if (ready) cb(data, 0);
}
static void fut_cancel(uint64_t h) { RustBuffer none = {0, 0, NULL}; fut_settle((Future *)(uintptr_t)h, 0, none, 0); }
static void fut_free(uint64_t h) {
  Future *f = (Future *)(uintptr_t)h;
  pthread_mutex_lock(&mu);
  f->freed = 1;
  if (!f->held) free(f->buf.data), free(f);
  pthread_mutex_unlock(&mu);
}
/* Moves the result out: the error into the status, else the buffer is returned. */
static RustBuffer fut_take(uint64_t h, CallStatus *st) {
  Future *f = (Future *)(uintptr_t)h;
  pthread_mutex_lock(&mu);
  RustBuffer b = f->buf, none = {0, 0, NULL};
  f->buf = none;
  if (f->code) st->code = f->code, st->error_buf = b, b = none; /* Kotlin frees no result on error */
  pthread_mutex_unlock(&mu);
  return b.data || st->code ? b : buf0();
}

#define FUTURE(T, RT, RET)                                                                        \
  void ffi_remote_core_rust_future_poll_##T(uint64_t f, ContinuationCb cb, uint64_t d) { fut_poll(f, cb, d); } \
  void ffi_remote_core_rust_future_cancel_##T(uint64_t f) { fut_cancel(f); }                     \
  void ffi_remote_core_rust_future_free_##T(uint64_t f) { fut_free(f); }                         \
  RT ffi_remote_core_rust_future_complete_##T(uint64_t f, CallStatus *st) {                      \
    RustBuffer b = fut_take(f, st);                                                              \
    RET;                                                                                         \
  }
#define SCALAR return (free(b.data), 0)
FUTURE(u8, int32_t, SCALAR)
FUTURE(i8, int8_t, SCALAR)
FUTURE(u16, int32_t, SCALAR)
FUTURE(i16, int16_t, SCALAR)
FUTURE(u32, int32_t, SCALAR)
FUTURE(i32, int32_t, SCALAR)
FUTURE(u64, int64_t, SCALAR)
FUTURE(i64, int64_t, SCALAR)
FUTURE(f32, float, SCALAR)
FUTURE(f64, double, SCALAR)
FUTURE(rust_buffer, RustBuffer, return b)
FUTURE(void, void, free(b.data))

/* ---- rust buffers ---- */
RustBuffer ffi_remote_core_rustbuffer_alloc(uint64_t size, CallStatus *st) {
  RustBuffer b = {size, size, calloc(size ? size : 1, 1)};
  return b;
}
RustBuffer ffi_remote_core_rustbuffer_from_bytes(ForeignBytes bytes, CallStatus *st) {
  RustBuffer b = buf0();
  put(&b, bytes.data, bytes.len);
  return b;
}
void ffi_remote_core_rustbuffer_free(RustBuffer b, CallStatus *st) { free(b.data); }
RustBuffer ffi_remote_core_rustbuffer_reserve(RustBuffer b, uint64_t additional, CallStatus *st) {
  if (b.len + additional > b.capacity) b.data = realloc(b.data, b.capacity = b.len + additional);
  return b;
}

/* ---- checksums and contract ---- */
uint32_t ffi_remote_core_uniffi_contract_version(void) { return 30; }
#define CK(name) uint32_t uniffi_remote_core_checksum_##name(void) { return fnv32(#name) & 0xFFFF; }
CK(constructor_leadstats_new) CK(constructor_remoteclient_new) CK(constructor_smartrouteaccount_new)
CK(constructor_smartrouteupdater_new) CK(func_check_server_settings) CK(func_device_code)
CK(func_device_matches) CK(func_ime_commit_chunks) CK(func_mac_default_key_table)
CK(func_official_server_host) CK(func_parse_server_link) CK(func_parse_server_toml)
CK(func_protocol_min_version) CK(func_protocol_version) CK(func_server_link) CK(func_server_toml)
CK(func_syranix_rendezvous_url) CK(func_syranix_update_delay_secs) CK(func_usage_globe)
CK(func_version_mismatch_update_side) CK(method_clientlistener_on_event) CK(method_keystore_load)
CK(method_keystore_remove) CK(method_keystore_save) CK(method_leadstats_add) CK(method_leadstats_report)
CK(method_leadstats_reset) CK(method_remoteclient_connect) CK(method_remoteclient_disconnect)
CK(method_remoteclient_discover_pairing) CK(method_remoteclient_find_pairing_host)
CK(method_remoteclient_forget) CK(method_remoteclient_id) CK(method_remoteclient_link)
CK(method_remoteclient_network_changed) CK(method_remoteclient_pair) CK(method_remoteclient_paired)
CK(method_remoteclient_pop_audio) CK(method_remoteclient_presence) CK(method_remoteclient_routes)
CK(method_remoteclient_send_control) CK(method_remoteclient_send_input)
CK(method_remoteclient_send_input_at) CK(method_remoteclient_send_mic)
CK(method_remoteclient_send_receiver_report) CK(method_remoteclient_session_clock_us)
CK(method_remoteclient_set_name) CK(method_remoteclient_set_relay_only) CK(method_remoteclient_shutdown)
CK(method_smartrouteaccount_account) CK(method_smartrouteaccount_nodes)
CK(method_smartrouteaccount_send_feedback) CK(method_smartrouteaccount_set_settings)
CK(method_smartrouteaccount_sign_in_start) CK(method_smartrouteaccount_sign_in_verify)
CK(method_smartrouteaccount_sign_out) CK(method_smartroutelistener_on_offer)
CK(method_smartrouteupdater_check) CK(method_smartrouteupdater_download) CK(method_smartrouteupdater_mark_bad)

/* ---- foreign callback interfaces ---- */
void uniffi_remote_core_fn_init_callback_vtable_clientlistener(void *vt) { memcpy(&listener_vt, vt, sizeof listener_vt); }
void uniffi_remote_core_fn_init_callback_vtable_keystore(void *vt) { memcpy(&keystore_vt, vt, sizeof keystore_vt); }
void uniffi_remote_core_fn_init_callback_vtable_smartroutelistener(void *vt) { memcpy(&offer_vt, vt, sizeof offer_vt); }
uint64_t uniffi_remote_core_fn_clone_clientlistener(uint64_t h, CallStatus *st) { return listener_vt.clone(h); }
uint64_t uniffi_remote_core_fn_clone_keystore(uint64_t h, CallStatus *st) { return keystore_vt.clone(h); }
uint64_t uniffi_remote_core_fn_clone_smartroutelistener(uint64_t h, CallStatus *st) { return offer_vt.clone(h); }
void uniffi_remote_core_fn_free_clientlistener(uint64_t h, CallStatus *st) { listener_vt.free(h); }
void uniffi_remote_core_fn_free_keystore(uint64_t h, CallStatus *st) { keystore_vt.free(h); }
void uniffi_remote_core_fn_free_smartroutelistener(uint64_t h, CallStatus *st) { offer_vt.free(h); }
void uniffi_remote_core_fn_method_clientlistener_on_event(uint64_t h, RustBuffer ev, CallStatus *st) {
  char out[8];
  listener_vt.on_event(h, ev, out, st);
}
RustBuffer uniffi_remote_core_fn_method_keystore_load(uint64_t h, RustBuffer key, CallStatus *st) {
  RustBuffer out = {0, 0, NULL};
  keystore_vt.load(h, key, &out, st);
  return out.data ? out : buf0();
}
int8_t uniffi_remote_core_fn_method_keystore_save(uint64_t h, RustBuffer key, RustBuffer data, CallStatus *st) {
  int8_t out = 0;
  keystore_vt.save(h, key, data, &out, st);
  return out;
}
void uniffi_remote_core_fn_method_keystore_remove(uint64_t h, RustBuffer key, CallStatus *st) {
  char out[8];
  keystore_vt.remove(h, key, out, st);
}
void uniffi_remote_core_fn_method_smartroutelistener_on_offer(uint64_t h, RustBuffer notice, RustBuffer nodes, CallStatus *st) {
  char out[8];
  offer_vt.on_offer(h, notice, nodes, out, st);
}

/* The KeyStore: load gives the stored bytes (len 0, data NULL when absent). */
static RustBuffer ks_load(uint64_t store, const char *key) {
  RustBuffer out = {0, 0, NULL}, none = {0, 0, NULL};
  CallStatus st = {0};
  keystore_vt.load(store, raw(key), &out, &st);
  callback_status(&st);
  if (st.code || !out.data) return none;
  Rd r = rd(out);
  RustBuffer b = none;
  if (get_be(&r, 1)) {
    uint64_t n = get_be(&r, 4);
    b = buf0();
    if (n <= r.n - r.at) put(&b, r.p + r.at, n);
  }
  free(out.data);
  return b;
}
static void ks_save(uint64_t store, const char *key, RustBuffer data) {
  RustBuffer bytes = buf0();
  CallStatus st = {0};
  int8_t ok = 0;
  put_be(&bytes, data.len, 4);
  put(&bytes, data.data, data.len);
  free(data.data);
  keystore_vt.save(store, raw(key), bytes, &ok, &st);
  callback_status(&st);
}
static void ks_remove(uint64_t store, const char *key) {
  CallStatus st = {0};
  char out[8];
  keystore_vt.remove(store, raw(key), out, &st);
  callback_status(&st);
}

/* ---- simulated computers ---- */
typedef struct { char name[64], code[32], state[16]; } Host;
static int load_hosts(Host *h, int max) {
  const char *env = getenv("REMOTE_STANDIN_HOSTS");
  if (!env) return 0;
  char *copy = strdup(env), *save = NULL;
  int n = 0;
  for (char *e = strtok_r(copy, ";", &save); e && n < max; e = strtok_r(NULL, ";", &save)) {
    char *code = strchr(e, '='), *state;
    if (!code) continue;
    *code++ = 0;
    if ((state = strchr(code, '='))) *state++ = 0;
    snprintf(h[n].name, sizeof h[n].name, "%s", e);
    snprintf(h[n].code, sizeof h[n].code, "%s", code);
    snprintf(h[n].state, sizeof h[n].state, "%s", state && *state ? state : "online");
    n++;
  }
  free(copy);
  return n;
}
static const char *host_state(const char *name) {
  static __thread Host h[32];
  int n = load_hosts(h, 32);
  for (int i = 0; i < n; i++)
    if (!strcmp(h[i].name, name)) return h[i].state;
  return "offline";
}
static void put_pairing_host(RustBuffer *b, const char *name, uint64_t handle) {
  char id[17];
  device_id(name, id);
  put_str(b, id), put_str(b, name), put_str(b, "lan"), put_be(b, handle, 8);
}
static void put_route(RustBuffer *b, const char *name) {
  char remote[80];
  snprintf(remote, sizeof remote, "%s.local", name);
  put_be(b, 1, 4); /* Path.LAN */
  put_str(b, "localhost"), put_str(b, remote), put_f64(b, 1.0);
  put_be(b, 0, 1), put_be(b, 0, 1), put_be(b, 0, 1);
}

/* ---- RemoteClient ---- */
#define MAX_DEVS 64
typedef struct { char id[17]; char *name; uint64_t paired_at, last; } Dev;
typedef struct {
  uint64_t store, listener;
  char *name, id[17];
  int ndev, ntries;
  Dev dev[MAX_DEVS];
  struct { uint64_t host; int wrong; } tries[32];
  char *host;       /* name of the connected computer, NULL when none */
  uint64_t since_us;
  Future *pending;  /* the connect that ends with the session */
  uint64_t started;
  uint64_t seq;     /* number of the latest connect */
} Client;
#define CLIENT ((Client *)(uintptr_t)h)

static uint64_t now_us(void) {
  struct timespec t;
  clock_gettime(CLOCK_MONOTONIC, &t);
  return (uint64_t)t.tv_sec * 1000000 + t.tv_nsec / 1000;
}
static void put_dev(RustBuffer *b, Dev *d) {
  put_str(b, d->id), put_str(b, d->name), put_be(b, d->paired_at, 8), put_opt_u64(b, d->last);
}
static RustBuffer devs_buf(Client *c) {
  RustBuffer b = buf0();
  put_be(&b, c->ndev, 4);
  for (int i = 0; i < c->ndev; i++) put_dev(&b, &c->dev[i]);
  return b;
}
static void devs_save(Client *c) { ks_save(c->store, "paired_devices", devs_buf(c)); }
static Dev *find_dev(Client *c, const char *id) {
  for (int i = 0; i < c->ndev; i++)
    if (!strcmp(c->dev[i].id, id)) return &c->dev[i];
  return NULL;
}
static void emit(Client *c, RustBuffer ev) {
  CallStatus st = {0};
  char out[8];
  listener_vt.on_event(c->listener, ev, out, &st);
  callback_status(&st);
}

uint64_t uniffi_remote_core_fn_constructor_remoteclient_new(RustBuffer settings, uint64_t store, uint64_t listener, CallStatus *st) {
  Client *c = calloc(1, sizeof *c);
  Rd r = rd(settings);
  c->store = store, c->listener = listener, c->name = get_str(&r), c->started = time(NULL);
  free(settings.data);
  RustBuffer b = ks_load(store, "paired_devices");
  r = rd(b);
  for (uint64_t i = 0, n = b.data ? get_be(&r, 4) : 0; i < n && c->ndev < MAX_DEVS; i++) {
    Dev *d = &c->dev[c->ndev++];
    char *id = get_str(&r);
    snprintf(d->id, sizeof d->id, "%s", id);
    free(id);
    d->name = get_str(&r), d->paired_at = get_be(&r, 8), d->last = get_be(&r, 1) ? get_be(&r, 8) : 0;
  }
  free(b.data);
  b = ks_load(store, "client_id");
  if (b.len == 16) memcpy(c->id, b.data, 16);
  else {
    char seed[160];
    snprintf(seed, sizeof seed, "%s/%llu", c->name, (unsigned long long)now_us());
    device_id(seed, c->id);
    ks_save(store, "client_id", raw(c->id));
  }
  free(b.data);
  return (uintptr_t)c;
}
uint64_t uniffi_remote_core_fn_clone_remoteclient(uint64_t h, CallStatus *st) { return h; }
void uniffi_remote_core_fn_free_remoteclient(uint64_t h, CallStatus *st) {}

RustBuffer uniffi_remote_core_fn_method_remoteclient_id(uint64_t h, CallStatus *st) { return raw(CLIENT->id); }
RustBuffer uniffi_remote_core_fn_method_remoteclient_paired(uint64_t h, CallStatus *st) {
  pthread_mutex_lock(&mu);
  RustBuffer b = devs_buf(CLIENT);
  pthread_mutex_unlock(&mu);
  return b;
}
void uniffi_remote_core_fn_method_remoteclient_forget(uint64_t h, RustBuffer id_buf, CallStatus *st) {
  Client *c = CLIENT;
  char *id = arg(id_buf);
  pthread_mutex_lock(&mu);
  Dev *d = find_dev(c, id);
  if (!d) fail(st, tag(3)); /* NotPaired */
  else {
    free(d->name);
    memmove(d, d + 1, (char *)&c->dev[--c->ndev] - (char *)d);
    devs_save(c);
  }
  pthread_mutex_unlock(&mu);
  free(id);
}

uint64_t uniffi_remote_core_fn_method_remoteclient_discover_pairing(uint64_t h, uint64_t locator) {
  Host hs[32];
  int n = load_hosts(hs, 32);
  RustBuffer b = buf0();
  put_be(&b, n, 4);
  for (int i = 0; i < n; i++) put_pairing_host(&b, hs[i].name, i + 1);
  return fut_ok(b);
}
uint64_t uniffi_remote_core_fn_method_remoteclient_find_pairing_host(uint64_t h, RustBuffer fp_buf) {
  char *fp = arg(fp_buf), id[17], code[10];
  Host hs[32];
  int n = load_hosts(hs, 32);
  RustBuffer b = buf0();
  for (int i = 0; i < n; i++) {
    device_id(hs[i].name, id), device_code(id, code);
    if (!strcmp(fp, id) || !strcmp(fp, code)) {
      put_be(&b, 1, 1), put_pairing_host(&b, hs[i].name, i + 1);
      break;
    }
  }
  if (!b.len) put_be(&b, 0, 1);
  free(fp);
  return fut_ok(b);
}
uint64_t uniffi_remote_core_fn_method_remoteclient_pair(uint64_t h, RustBuffer host_buf, RustBuffer code_buf) {
  Client *c = CLIENT;
  Rd r = rd(host_buf);
  free(get_str(&r));
  char *name = get_str(&r), *code = arg(code_buf);
  free(host_buf.data);
  Host hs[32];
  int n = load_hosts(hs, 32), i = 0;
  while (i < n && strcmp(hs[i].name, name)) i++;
  uint64_t result;
  pthread_mutex_lock(&mu);
  int t = 0; /* wrong codes in a row, per computer */
  while (t < c->ntries && c->tries[t].host != fnv64(name)) t++;
  if (t == c->ntries) {
    if (t < 32) c->ntries++;
    else t = 0;
    c->tries[t].host = fnv64(name), c->tries[t].wrong = 0;
  }
  if (i == n) result = fut_err(tag_str(6, "not_found"));
  else if (strcmp(hs[i].code, code)) {
    int closed = ++c->tries[t].wrong >= 3;
    if (closed) c->tries[t].wrong = 0;
    result = fut_err(closed ? tag_str(6, "too_many_attempts") : tag(5)); /* PairingClosed, WrongCode */
  } else {
    char id[17];
    device_id(name, id);
    Dev *d = find_dev(c, id);
    if (!d && c->ndev < MAX_DEVS) d = &c->dev[c->ndev++], d->name = NULL;
    c->tries[t].wrong = 0;
    RustBuffer b = buf0();
    if (d) {
      free(d->name);
      memcpy(d->id, id, 17), d->name = strdup(name), d->paired_at = time(NULL), d->last = 0;
      devs_save(c);
      put_dev(&b, d);
      result = fut_ok(b);
    } else result = fut_err((free(b.data), tag_str(9, "too many paired computers")));
  }
  pthread_mutex_unlock(&mu);
  free(name), free(code);
  return result;
}
uint64_t uniffi_remote_core_fn_method_remoteclient_presence(uint64_t h) {
  Client *c = CLIENT;
  RustBuffer b = buf0();
  pthread_mutex_lock(&mu);
  put_be(&b, c->ndev, 4);
  for (int i = 0; i < c->ndev; i++) {
    const char *s = host_state(c->dev[i].name);
    int up = !strcmp(s, "online") || !strcmp(s, "busy"), asleep = !strcmp(s, "asleep");
    put_str(&b, c->dev[i].id), put_be(&b, up, 1), put_be(&b, up, 1);
    put_opt_u64(&b, up ? (uint64_t)time(NULL) : 0), put_opt_u64(&b, asleep ? c->started : 0);
  }
  pthread_mutex_unlock(&mu);
  return fut_ok(b);
}

static void relay_session(Client *c, int live);
/* Ends the session or the connect on its way, if any (that of connect number seq, any for 0): a live
 * session's Disconnected(why) to the listener, the pending connect completes. */
static void end_as(Client *c, uint64_t seq, RustBuffer why) {
  pthread_mutex_lock(&mu);
  int ours = !seq || seq == c->seq;
  char *host = ours ? c->host : NULL;
  Future *f = ours ? c->pending : NULL;
  if (ours) c->host = NULL, c->pending = NULL;
  pthread_mutex_unlock(&mu);
  if (host) {
    relay_session(c, 0);
    RustBuffer ev = tag(11);
    put(&ev, why.data, why.len);
    emit(c, ev);
  }
  free(why.data);
  if (f) fut_settle(f, 0, buf0(), 1);
  free(host);
}
static void end_session(Client *c) { end_as(c, 0, tag(1)); /* User */ }

/* A connect on its way, then its session: the answer (err, else the events ev) and the state it met. */
typedef struct { Client *c; uint64_t seq; Future *f; char *name, state[16]; RustBuffer err, ev[3]; } Call;
static void *answer(void *p) {
  Call *a = p;
  Client *c = a->c;
  struct timespec second = {1, 0}, half = {0, 500000000};
  nanosleep(&second, NULL);
  pthread_mutex_lock(&mu);
  int live = c->seq == a->seq && c->pending;
  if (live && a->err.data) c->pending = NULL;
  else if (live) c->host = strdup(a->name), c->since_us = now_us();
  pthread_mutex_unlock(&mu);
  if (live && a->err.data) fut_settle(a->f, 1, a->err, 1), live = 0;
  else free(a->err.data);
  if (live) relay_session(c, 1);
  for (int i = 0; i < 3; i++) live ? emit(c, a->ev[i]) : free(a->ev[i].data);
  while (live) { /* the computer's state as its owner sets it */
    nanosleep(&half, NULL);
    pthread_mutex_lock(&mu);
    const char *s = host_state(a->name);
    live = c->seq == a->seq && c->host;
    int ends = live && strcmp(s, a->state) && strcmp(s, "online");
    snprintf(a->state, sizeof a->state, "%s", s);
    pthread_mutex_unlock(&mu);
    if (ends) end_as(c, a->seq, !strcmp(s, "busy") ? tag_str(2, "another device") : !strcmp(s, "asleep") ? tag(4) : tag_str(8, "connection lost")), live = 0;
  }
  free(a->name), free(a);
  return NULL;
}
uint64_t uniffi_remote_core_fn_method_remoteclient_connect(uint64_t h, RustBuffer target_buf, RustBuffer hello, int8_t relay_only) {
  Client *c = CLIENT;
  char *target = arg(target_buf);
  end_session(c);
  pthread_mutex_lock(&mu);
  Dev *d = find_dev(c, target);
  const char *state = d ? host_state(d->name) : "";
  int busy = !strcmp(state, "busy");
  RustBuffer err = {0, 0, NULL};
  if (!d) err = tag(3); /* NotPaired */
  else if (strcmp(state, "online") && !busy) err = tag(2); /* Offline */
  else if (busy && !relay_only) err = tag_str(1, "another device"); /* Busy */
  Call *a = calloc(1, sizeof *a);
  Future *f = calloc(1, sizeof *f);
  char *name = d ? strdup(d->name) : NULL;
  if (!err.data) {
    d->last = time(NULL);
    devs_save(c);
  }
  f->held = 1;
  c->pending = f;
  a->c = c, a->seq = ++c->seq, a->f = f, a->name = name, a->err = err;
  snprintf(a->state, sizeof a->state, "%s", state);
  pthread_mutex_unlock(&mu);
  free(target);
  pthread_t thread;
  if (err.data) {
    free(hello.data);
    pthread_create(&thread, NULL, answer, a), pthread_detach(thread);
    return (uintptr_t)f;
  }
  /* Hello: version, min version, name, display, decode support, settings, ... */
  Rd r = rd(hello);
  uint64_t version = get_be(&r, 2);
  get_be(&r, 2), free(get_str(&r));
  uint32_t w = get_be(&r, 4), ht = get_be(&r, 4);
  float scale = get_f32(&r);
  uint32_t refresh = get_be(&r, 4);
  get_be(&r, 1), get_be(&r, 8);
  int hevc = get_be(&r, 1), av1 = (get_be(&r, 2), get_be(&r, 1));
  uint32_t max_w = get_be(&r, 4), max_h = get_be(&r, 4);
  get_be(&r, 8);
  int choice = get_be(&r, 4); /* CodecChoice: AUTO, AV1, HEVC420 */
  free(hello.data);
  if (max_w && w > max_w) w = max_w;
  if (max_h && ht > max_h) ht = max_h;
  int codec = choice == 2 && av1 ? 3 : hevc ? 1 : av1 ? 3 : 4; /* Codec: HEVC420, HEVC444, AV1, H264 */

  RustBuffer ev = tag(1); /* Rendezvous(online = true, error = none) */
  put_be(&ev, 1, 1), put_be(&ev, 0, 1);
  a->ev[0] = ev;
  ev = tag(2); /* Connected(route) */
  put_be(&ev, 1, 1), put_route(&ev, name);
  a->ev[1] = ev;
  ev = tag(3); /* Control(Welcome) */
  put_be(&ev, 2, 4), put_be(&ev, version, 2), put_str(&ev, name);
  put_be(&ev, w, 4), put_be(&ev, ht, 4), put_f32(&ev, scale), put_be(&ev, refresh, 4), put_be(&ev, codec, 4);
  put_be(&ev, 1, 4), put_f32(&ev, scale);  /* scales */
  put_be(&ev, 0, 1), put_be(&ev, 0, 1);    /* homeMonitor, locked */
  put_be(&ev, busy, 1);                    /* tookOverFrom */
  if (busy) put_str(&ev, "another device");
  put_be(&ev, 0, 1), put_be(&ev, 1, 4), put_be(&ev, 1, 4), put_be(&ev, 1, 1); /* resumed, LINUX, VIRTUAL, liveResize */
  put_be(&ev, 1, 4), put_be(&ev, 0, 4), put_str(&ev, name); /* displays */
  put_be(&ev, w, 4), put_be(&ev, ht, 4), put_f32(&ev, scale), put_be(&ev, 1, 1);
  put_be(&ev, 0, 4), put_be(&ev, 0, 1), put_str(&ev, ""), put_be(&ev, 2, 4); /* display, viewOnly, flavor, features: pads */
  a->ev[2] = ev;
  pthread_create(&thread, NULL, answer, a), pthread_detach(thread);
  return (uintptr_t)f;
}
void uniffi_remote_core_fn_method_remoteclient_disconnect(uint64_t h, CallStatus *st) { end_session(CLIENT); }
void uniffi_remote_core_fn_method_remoteclient_shutdown(uint64_t h, CallStatus *st) { end_session(CLIENT); }
void uniffi_remote_core_fn_method_remoteclient_network_changed(uint64_t h, CallStatus *st) {}
/* What the session shows: 'l' its link, 'r' its routes, 'c' its clock; none without a session. */
static RustBuffer session(Client *c, char what) {
  RustBuffer b = buf0();
  pthread_mutex_lock(&mu);
  put_be(&b, c->host != NULL, what == 'r' ? 4 : 1);
  if (c->host && what == 'c') put_be(&b, now_us() - c->since_us, 8);
  else if (c->host) {
    if (what == 'l') put_be(&b, 1, 1);
    put_route(&b, c->host);
    if (what == 'l') put_be(&b, 0, 1), put_be(&b, 0, 1), put_be(&b, 1, 1), put_be(&b, 0, 8), put_be(&b, 0, 1);
  }
  pthread_mutex_unlock(&mu);
  return b;
}
RustBuffer uniffi_remote_core_fn_method_remoteclient_link(uint64_t h, CallStatus *st) { return session(CLIENT, 'l'); }
RustBuffer uniffi_remote_core_fn_method_remoteclient_routes(uint64_t h, CallStatus *st) { return session(CLIENT, 'r'); }
RustBuffer uniffi_remote_core_fn_method_remoteclient_session_clock_us(uint64_t h, CallStatus *st) { return session(CLIENT, 'c'); }
RustBuffer uniffi_remote_core_fn_method_remoteclient_pop_audio(uint64_t h, CallStatus *st) {
  RustBuffer b = buf0();
  put_be(&b, 0, 1);
  return b;
}
void uniffi_remote_core_fn_method_remoteclient_set_name(uint64_t h, RustBuffer name, CallStatus *st) {
  char *s = arg(name), *old;
  pthread_mutex_lock(&mu);
  old = CLIENT->name, CLIENT->name = s;
  pthread_mutex_unlock(&mu);
  free(old);
}
void uniffi_remote_core_fn_method_remoteclient_set_relay_only(uint64_t h, int8_t on, CallStatus *st) {}
void uniffi_remote_core_fn_method_remoteclient_send_mic(uint64_t h, uint32_t seq, RustBuffer opus, CallStatus *st) { free(opus.data); }
void uniffi_remote_core_fn_method_remoteclient_send_receiver_report(uint64_t h, uint32_t ssrc, uint32_t highest_seq, uint32_t lost_packets, CallStatus *st) {}

static int8_t send_input(Client *c, RustBuffer ev) {
  static const char *names[] = {"?", "PointerAbs", "PointerRel", "Button", "Axis", "Key", "Gesture",
                                "ImePreedit", "ImeCommit", "ReleaseAll", "Pad", "PadRemoved"};
  Rd r = rd(ev);
  uint32_t t = get_be(&r, 4);
  char detail[200] = "";
  RustBuffer rumble = {0, 0, NULL};
  if (t == 1 || t == 2) {
    double x = get_f64(&r), y = get_f64(&r);
    snprintf(detail, sizeof detail, t == 1 ? "(x=%g, y=%g)" : "(dx=%g, dy=%g)", x, y);
  } else if (t == 3) {
    int button = get_be(&r, 4);
    if (button == 6) get_be(&r, 4);
    snprintf(detail, sizeof detail, "(button=%d, down=%s)", button, get_be(&r, 1) ? "true" : "false");
  } else if (t == 5) {
    int usage = get_be(&r, 2);
    snprintf(detail, sizeof detail, "(usage=%d, down=%s)", usage, get_be(&r, 1) ? "true" : "false");
  } else if (t == 7 || t == 8) {
    char *text = get_str(&r);
    snprintf(detail, sizeof detail, "(text=%s)", text);
    free(text);
  } else if (t == 10 && c->host) { /* Pad: its held buttons make the game rumble it, none held stop it */
    int id = get_be(&r, 1), level = get_be(&r, 2) ? 0x8000 : 0;
    rumble = tag(3), put_be(&rumble, 24, 4), put_be(&rumble, id, 1), put_be(&rumble, level, 2), put_be(&rumble, level, 2);
  }
  free(ev.data);
  fprintf(stderr, "stand-in host: input %s%s\n", names[t < 12 ? t : 0], detail);
  if (rumble.data) emit(c, rumble); /* Control(PadRumble) */
  return c->host != NULL;
}
int8_t uniffi_remote_core_fn_method_remoteclient_send_input(uint64_t h, RustBuffer ev, CallStatus *st) { return send_input(CLIENT, ev); }
int8_t uniffi_remote_core_fn_method_remoteclient_send_input_at(uint64_t h, RustBuffer ev, uint64_t at_us, CallStatus *st) { return send_input(CLIENT, ev); }
void uniffi_remote_core_fn_method_remoteclient_send_control(uint64_t h, RustBuffer msg, CallStatus *st) {
  static const char *names[] = {"?", "Hello", "Welcome", "Resize", "Settings", "Format", "HomeMonitor",
    "Locked", "TakenOver", "TookOver", "ClipboardOffer", "ClipboardRequest", "ClipboardData", "Caret",
    "FocusChanged", "ImeReset", "PointerLock", "Stats", "Disconnect", "KeyTable", "KeyframeRequest",
    "Vsync", "SelectDisplay", "SecureScreen", "PadRumble", "GameMode"};
  Rd r = rd(msg);
  uint32_t t = get_be(&r, 4);
  free(msg.data);
  fprintf(stderr, "stand-in host: control %s\n", names[t < 26 ? t : 0]);
}

/* ---- SyraNix account ---- */
typedef struct { uint64_t store, listener; char *email; RustBuffer info; int mode; } Account;
#define ACCOUNT ((Account *)(uintptr_t)h)
static const struct { uint16_t id; const char *name, *region; } NODES[] = {{1, "Frankfurt", "eu"}, {2, "Virginia", "us"}};

static void put_nodes(RustBuffer *b) {
  put_be(b, 2, 4);
  for (int i = 0; i < 2; i++) put_be(b, NODES[i].id, 2), put_str(b, NODES[i].name), put_str(b, NODES[i].region);
}

/* ---- SyraNix relay time (rules in the header) ---- */
static Account *relay_account; /* the account made last: the app's */
static Client *relay_client;   /* the client whose session is live, NULL when none */
static uint64_t relay_us;      /* session time counted up to here */

/* The relay figures follow email, plan and planExpires in the info: used, limit, premium bytes
 * and limit, economy kbps, stretch minutes. */
static uint8_t *relay_figures(RustBuffer info) {
  Rd r = rd(info);
  free(get_str(&r)), free(get_str(&r));
  if (get_be(&r, 1)) get_be(&r, 8);
  return info.data + r.at;
}
static uint64_t figure(const uint8_t *p, int n) { Rd r = {p, n, 0}; return get_be(&r, n); }
/* The notice of the account's figures, an Option<SyraNixNotice>; under mu. */
static RustBuffer relay_notice(Account *a) {
  RustBuffer b = buf0();
  uint8_t *p = a->info.len ? relay_figures(a->info) : NULL;
  uint64_t used = p ? figure(p, 8) : 0, limit = p ? figure(p + 8, 8) : 0, stretch = p ? figure(p + 36, 4) : 0, minutes = 0;
  const char *code = NULL;
  if (limit && used >= limit + stretch * 60) code = "relay_time_used";
  else if (limit && used >= limit) code = "relay_stretch_used", minutes = stretch;
  else if (limit && limit - used <= 300) code = "relay_time_low", minutes = (limit - used + 59) / 60;
  put_be(&b, code != NULL, 1);
  if (!code) return b;
  put_str(&b, code), put_be(&b, minutes != 0, 1);
  if (minutes) put_be(&b, minutes, 4);
  put_be(&b, 1, 1), put_be(&b, figure(p + 32, 4), 4);
  return b;
}
static void relay_offer(Account *a) {
  pthread_mutex_lock(&mu);
  RustBuffer notice = relay_notice(a), nodes = buf0();
  pthread_mutex_unlock(&mu);
  put_nodes(&nodes);
  CallStatus st = {0};
  char out[8];
  offer_vt.on_offer(a->listener, notice, nodes, out, &st);
  callback_status(&st);
}
/* Counts the live session's whole seconds since the last count on the account. */
static void relay_count(void) {
  pthread_mutex_lock(&mu);
  Account *a = relay_account;
  uint64_t secs = relay_client ? (now_us() - relay_us) / 1000000 : 0;
  relay_us += secs * 1000000;
  if (!secs || !a || a->mode != 1 || !a->info.len) {
    pthread_mutex_unlock(&mu);
    return;
  }
  RustBuffer before = relay_notice(a), after, saved = buf0();
  uint8_t *p = relay_figures(a->info);
  uint64_t used = figure(p, 8) + secs;
  for (int i = 0; i < 8; i++) p[i] = (uint8_t)(used >> (8 * (7 - i)));
  after = relay_notice(a);
  put(&saved, a->info.data, a->info.len);
  int changed = before.len != after.len || memcmp(before.data, after.data, before.len);
  pthread_mutex_unlock(&mu);
  free(before.data), free(after.data);
  ks_save(a->store, "syranix_account", saved);
  if (changed) relay_offer(a);
}
static void *relay_clock(void *unused) {
  struct timespec second = {1, 0};
  for (;;) nanosleep(&second, NULL), relay_count();
  return NULL;
}
static void relay_clock_start(void) {
  pthread_t t;
  pthread_create(&t, NULL, relay_clock, NULL);
  pthread_detach(t);
}
/* A session of client c starts (live) or ends. */
static void relay_session(Client *c, int live) {
  static pthread_once_t once = PTHREAD_ONCE_INIT;
  pthread_once(&once, relay_clock_start);
  relay_count();
  pthread_mutex_lock(&mu);
  if (live) relay_client = c, relay_us = now_us();
  else if (relay_client == c) relay_client = NULL;
  pthread_mutex_unlock(&mu);
}
uint64_t uniffi_remote_core_fn_constructor_smartrouteaccount_new(uint64_t client_store, RustBuffer store_buf, RustBuffer name, uint64_t listener, CallStatus *st) {
  Account *a = calloc(1, sizeof *a);
  Rd r = rd(store_buf);
  a->store = get_be(&r, 1) ? get_be(&r, 8) : client_store;
  free(store_buf.data), free(name.data);
  a->info = ks_load(a->store, "syranix_account");
  /* The account of an app that starts: a session of an app before it isn't its own. */
  pthread_mutex_lock(&mu);
  a->listener = listener, relay_account = a, relay_client = NULL;
  pthread_mutex_unlock(&mu);
  return (uintptr_t)a;
}
uint64_t uniffi_remote_core_fn_clone_smartrouteaccount(uint64_t h, CallStatus *st) { return h; }
void uniffi_remote_core_fn_free_smartrouteaccount(uint64_t h, CallStatus *st) {}
uint64_t uniffi_remote_core_fn_method_smartrouteaccount_account(uint64_t h) {
  RustBuffer b = buf0();
  pthread_mutex_lock(&mu);
  if (ACCOUNT->info.len) put(&b, ACCOUNT->info.data, ACCOUNT->info.len);
  pthread_mutex_unlock(&mu);
  return b.len ? fut_ok(b) : (free(b.data), fut_err(tag_str(1, "not_signed_in")));
}
RustBuffer uniffi_remote_core_fn_method_smartrouteaccount_nodes(uint64_t h, CallStatus *st) {
  RustBuffer b = buf0();
  put_nodes(&b);
  return b;
}
uint64_t uniffi_remote_core_fn_method_smartrouteaccount_send_feedback(uint64_t h, RustBuffer kind, RustBuffer message) {
  char *k = arg(kind), *m = arg(message);
  fprintf(stderr, "stand-in SyraNix: feedback (%s): %s\n", k, m);
  free(k), free(m);
  return fut_ok(buf0());
}
void uniffi_remote_core_fn_method_smartrouteaccount_set_settings(uint64_t h, RustBuffer s, CallStatus *st) {
  Rd r = rd(s);
  int mode = get_be(&r, 1) ? (int)get_be(&r, 4) : 0, node = get_be(&r, 1) ? (int)get_be(&r, 2) : 0;
  int share = get_be(&r, 1);
  free(s.data);
  fprintf(stderr, "stand-in SyraNix: settings mode=%d node=%d share=%d\n", mode, node, share);
  ACCOUNT->mode = mode;
  relay_offer(ACCOUNT);
}
uint64_t uniffi_remote_core_fn_method_smartrouteaccount_sign_in_start(uint64_t h, RustBuffer input) {
  char *email = arg(input), code[7];
  if (!strchr(email, '@')) {
    free(email);
    return fut_err(tag_str(1, "email_invalid"));
  }
  sign_in_code(email, code);
  fprintf(stderr, "stand-in SyraNix: mailed sign-in code %s to %s\n", code, email);
  pthread_mutex_lock(&mu);
  free(ACCOUNT->email), ACCOUNT->email = email;
  pthread_mutex_unlock(&mu);
  return fut_ok(buf0());
}
uint64_t uniffi_remote_core_fn_method_smartrouteaccount_sign_in_verify(uint64_t h, RustBuffer code_buf) {
  Account *a = ACCOUNT;
  char *code = arg(code_buf), want[7] = "";
  pthread_mutex_lock(&mu);
  if (a->email) sign_in_code(a->email, want);
  uint64_t result;
  int signed_in = a->email && !strcmp(code, want);
  if (!signed_in) result = fut_err(tag_str(1, "code_wrong"));
  else {
    RustBuffer b = buf0();
    put_str(&b, a->email), put_str(&b, "free"), put_be(&b, 0, 1); /* email, plan, planExpires */
    const char *used = getenv("REMOTE_STANDIN_RELAY_USED");
    put_be(&b, used ? strtoull(used, NULL, 10) : 0, 8), put_be(&b, 3600, 8), put_be(&b, 0, 8), put_be(&b, 1ull << 30, 8);
    put_be(&b, 2000, 4), put_be(&b, 30, 4), put_be(&b, 1, 1), put_nodes(&b);
    free(a->info.data), a->info = b, a->info.data = malloc(b.len);
    memcpy(a->info.data, b.data, b.len);
    RustBuffer saved = buf0();
    put(&saved, b.data, b.len);
    ks_save(a->store, "syranix_account", saved);
    free(a->email), a->email = NULL;
    result = fut_ok(b);
  }
  pthread_mutex_unlock(&mu);
  free(code);
  if (signed_in) relay_offer(a);
  return result;
}
uint64_t uniffi_remote_core_fn_method_smartrouteaccount_sign_out(uint64_t h) {
  RustBuffer none = {0, 0, NULL};
  pthread_mutex_lock(&mu);
  free(ACCOUNT->info.data), ACCOUNT->info = none;
  ks_remove(ACCOUNT->store, "syranix_account");
  pthread_mutex_unlock(&mu);
  return fut_ok(buf0());
}

/* ---- updater ---- */
typedef struct { char bad[16][32]; int nbad; } Updater;
#define UPDATER ((Updater *)(uintptr_t)h)
static int newer(const char *a, const char *b) { /* is dotted version a above b? */
  while (*a || *b) {
    char *ea, *eb;
    long x = strtol(a, &ea, 10), y = strtol(b, &eb, 10);
    if (x != y) return x > y;
    if (ea == a && eb == b) return strcmp(a, b) > 0;
    a = ea + (*ea == '.'), b = eb + (*eb == '.');
  }
  return 0;
}
static const char UPDATE_TEXT[] = "stand-in update package\n";
uint64_t uniffi_remote_core_fn_constructor_smartrouteupdater_new(RustBuffer path, CallStatus *st) {
  free(path.data);
  return (uintptr_t)calloc(1, sizeof(Updater));
}
uint64_t uniffi_remote_core_fn_clone_smartrouteupdater(uint64_t h, CallStatus *st) { return h; }
void uniffi_remote_core_fn_free_smartrouteupdater(uint64_t h, CallStatus *st) {}
uint64_t uniffi_remote_core_fn_method_smartrouteupdater_check(uint64_t h, RustBuffer current_buf) {
  char *current = arg(current_buf), version[32] = "", url[128];
  const char *env = getenv("REMOTE_STANDIN_UPDATE");
  if (env) snprintf(version, sizeof version, "%.*s", (int)strcspn(env, ","), env);
  int offer = *version && newer(version, current);
  pthread_mutex_lock(&mu);
  for (int i = 0; i < UPDATER->nbad; i++) offer &= strcmp(UPDATER->bad[i], version) != 0;
  pthread_mutex_unlock(&mu);
  RustBuffer b = buf0();
  put_be(&b, offer, 1);
  if (offer) {
    snprintf(url, sizeof url, "https://%s/update/%s", OFFICIAL_HOST, version);
    put_str(&b, version), put_be(&b, strstr(env, ",required") != NULL, 1), put_str(&b, url);
    put_be(&b, sizeof UPDATE_TEXT - 1, 8), put_str(&b, "");
  }
  free(current);
  return fut_ok(b);
}
uint64_t uniffi_remote_core_fn_method_smartrouteupdater_download(uint64_t h, RustBuffer info, RustBuffer dir_buf) {
  Rd r = rd(info);
  char *version = get_str(&r), *dir = arg(dir_buf), path[1024];
  int required = get_be(&r, 1);
  free(info.data);
  snprintf(path, sizeof path, "%s/remote-%s.apk", dir, version);
  FILE *f = fopen(path, "wb");
  uint64_t result;
  if (!f || fwrite(UPDATE_TEXT, 1, sizeof UPDATE_TEXT - 1, f) != sizeof UPDATE_TEXT - 1) result = fut_err(tag_str(1, "download_failed"));
  else {
    RustBuffer b = buf0();
    put_str(&b, version), put_be(&b, required, 1), put_str(&b, path);
    result = fut_ok(b);
  }
  if (f) fclose(f);
  free(version), free(dir);
  return result;
}
void uniffi_remote_core_fn_method_smartrouteupdater_mark_bad(uint64_t h, RustBuffer version, CallStatus *st) {
  char *v = arg(version);
  pthread_mutex_lock(&mu);
  if (UPDATER->nbad < 16) snprintf(UPDATER->bad[UPDATER->nbad++], 32, "%s", v);
  pthread_mutex_unlock(&mu);
  free(v);
}

/* ---- LeadStats: release lead of frames before vsync ---- */
typedef struct { int64_t lead[256]; int n; uint64_t first_us, last_us, vsyncs; } LeadStats;
#define LEAD ((LeadStats *)(uintptr_t)h)
uint64_t uniffi_remote_core_fn_constructor_leadstats_new(CallStatus *st) { return (uintptr_t)calloc(1, sizeof(LeadStats)); }
uint64_t uniffi_remote_core_fn_clone_leadstats(uint64_t h, CallStatus *st) { return h; }
void uniffi_remote_core_fn_free_leadstats(uint64_t h, CallStatus *st) {}
void uniffi_remote_core_fn_method_leadstats_add(uint64_t h, uint64_t ts_us, int64_t lead, uint32_t vsyncs, CallStatus *st) {
  LeadStats *s = LEAD;
  if (!s->n && !s->vsyncs) s->first_us = ts_us;
  s->lead[s->n++ % 256] = lead;
  s->last_us = ts_us, s->vsyncs += vsyncs;
}
static int cmp64(const void *a, const void *b) { return (*(int64_t *)a > *(int64_t *)b) - (*(int64_t *)a < *(int64_t *)b); }
RustBuffer uniffi_remote_core_fn_method_leadstats_report(uint64_t h, CallStatus *st) {
  LeadStats *s = LEAD;
  int n = s->n < 256 ? s->n : 256;
  int64_t sorted[256];
  memcpy(sorted, s->lead, n * sizeof *sorted);
  qsort(sorted, n, sizeof *sorted, cmp64);
  RustBuffer b = buf0();
  put_be(&b, s->last_us, 8), put_be(&b, s->vsyncs ? (s->last_us - s->first_us) * 1000 / s->vsyncs : 0, 4);
  put_be(&b, n ? sorted[n / 2] : 0, 4), put_be(&b, n ? sorted[n / 20] : 0, 4), put_be(&b, s->n, 4);
  return b;
}
void uniffi_remote_core_fn_method_leadstats_reset(uint64_t h, CallStatus *st) { memset(LEAD, 0, sizeof(LeadStats)); }

/* ---- functions ---- */
RustBuffer uniffi_remote_core_fn_func_device_code(RustBuffer id_buf, CallStatus *st) {
  char *id = arg(id_buf), code[10];
  device_code(id, code);
  free(id);
  return raw(code);
}
int8_t uniffi_remote_core_fn_func_device_matches(RustBuffer id_buf, RustBuffer query_buf, CallStatus *st) {
  char *id = arg(id_buf), *query = arg(query_buf), code[10];
  device_code(id, code);
  int8_t match = !strcmp(id, query) || !strcasecmp(code, query);
  free(id), free(query);
  return match;
}
RustBuffer uniffi_remote_core_fn_func_official_server_host(CallStatus *st) { return raw(OFFICIAL_HOST); }
RustBuffer uniffi_remote_core_fn_func_syranix_rendezvous_url(CallStatus *st) {
  char url[80];
  snprintf(url, sizeof url, "https://%s", OFFICIAL_HOST);
  return raw(url);
}
uint32_t uniffi_remote_core_fn_func_protocol_version(CallStatus *st) { return 2; }
uint32_t uniffi_remote_core_fn_func_protocol_min_version(CallStatus *st) { return 1; }
uint64_t uniffi_remote_core_fn_func_syranix_update_delay_secs(CallStatus *st) { return 6 * 3600; }
uint32_t uniffi_remote_core_fn_func_usage_globe(CallStatus *st) { return 0x029D; } /* AC Next Keyboard Layout Select */
RustBuffer uniffi_remote_core_fn_func_version_mismatch_update_side(uint16_t host, uint16_t client, CallStatus *st) {
  return tag(host < client ? 1 : 2); /* UpdateSide: HOST, CLIENT */
}
RustBuffer uniffi_remote_core_fn_func_mac_default_key_table(CallStatus *st) { return tag(0); /* no rules */ }
RustBuffer uniffi_remote_core_fn_func_ime_commit_chunks(RustBuffer text_buf, CallStatus *st) {
  char *text = arg(text_buf);
  RustBuffer b = buf0();
  size_t len = strlen(text), count = 0, start, end;
  put_be(&b, 0, 4);
  for (start = 0; start < len; start = end, count++) { /* chunks of up to 32 bytes, whole characters */
    end = start + 32 < len ? start + 32 : len;
    while (end < len && end > start + 1 && (text[end] & 0xC0) == 0x80) end--;
    put_be(&b, end - start, 4), put(&b, text + start, end - start);
  }
  for (int i = 0; i < 4; i++) b.data[i] = (uint8_t)(count >> (8 * (3 - i)));
  free(text);
  return b;
}

/* Server links: sodium-remote://server?url=..&ca=..&token=.. with percent-encoded values. */
static void put_pct(RustBuffer *b, const char *s) {
  for (; *s; s++) {
    char t[4];
    if (strchr("-._~", *s) || (*s >= '0' && *s <= '9') || ((*s | 32) >= 'a' && (*s | 32) <= 'z')) put(b, s, 1);
    else snprintf(t, 4, "%%%02X", (uint8_t)*s), put(b, t, 3);
  }
}
static char *pct_value(const char *query, const char *key) {
  size_t k = strlen(key);
  for (const char *p = query; p; p = strchr(p, '&') ? strchr(p, '&') + 1 : NULL) {
    if (strncmp(p, key, k) || p[k] != '=') continue;
    char *out = malloc(strlen(p) + 1), *o = out;
    for (p += k + 1; *p && *p != '&'; p++) {
      unsigned v;
      if (*p == '%' && isxdigit((uint8_t)p[1]) && isxdigit((uint8_t)p[2]) && sscanf(p + 1, "%2x", &v) == 1) *o++ = (char)v, p += 2;
      else *o++ = *p == '+' ? ' ' : *p;
    }
    *o = 0;
    return out;
  }
  return strdup("");
}
static void put_link_info(RustBuffer *b, const char *url, const char *ca, const char *token, const char *label) {
  const char *start = strstr(url, "://") ? strstr(url, "://") + 3 : url;
  char host[256];
  snprintf(host, sizeof host, "%.*s", (int)strcspn(start, ":/?#"), start);
  put_str(b, url), put_str(b, host), put_str(b, *label ? label : host);
  put_be(b, !strcmp(host, OFFICIAL_HOST), 1), put_str(b, ca), put_str(b, token);
}
RustBuffer uniffi_remote_core_fn_func_server_link(RustBuffer url, RustBuffer ca, RustBuffer token, CallStatus *st) {
  char *u = arg(url), *c = arg(ca), *t = arg(token);
  RustBuffer b = raw("sodium-remote://server?url=");
  put_pct(&b, u), put(&b, "&ca=", 4), put_pct(&b, c), put(&b, "&token=", 7), put_pct(&b, t);
  free(u), free(c), free(t);
  return b;
}
RustBuffer uniffi_remote_core_fn_func_parse_server_link(RustBuffer link_buf, CallStatus *st) {
  static const char prefix[] = "sodium-remote://server?";
  char *link = arg(link_buf);
  RustBuffer b = buf0();
  if (strncmp(link, prefix, sizeof prefix - 1)) fail(st, tag_str(9, "not a server link"));
  else {
    const char *q = link + sizeof prefix - 1;
    char *u = pct_value(q, "url"), *c = pct_value(q, "ca"), *t = pct_value(q, "token");
    if (!strstr(u, "://")) fail(st, tag_str(9, "the link has no server url"));
    else put_link_info(&b, u, c, t, "");
    free(u), free(c), free(t);
  }
  free(link);
  return b;
}
RustBuffer uniffi_remote_core_fn_func_check_server_settings(RustBuffer url, RustBuffer ca, RustBuffer token, CallStatus *st) {
  char *u = arg(url), *c = arg(ca), *t = arg(token);
  const char *problem = strncmp(u, "https://", 8) && strncmp(u, "http://", 7) ? "url_invalid"
                        : *c && !strstr(c, "-----BEGIN CERTIFICATE-----") ? "ca_invalid" : NULL;
  RustBuffer b = buf0();
  put_be(&b, problem != NULL, 1);
  if (problem) put_str(&b, problem);
  free(u), free(c), free(t);
  return b;
}
/* Server TOML: url, ca_pem and token as basic strings, escaping backslash, quote and newline. */
static void put_toml(RustBuffer *b, const char *key, const char *s) {
  put(b, key, strlen(key)), put(b, " = \"", 4);
  for (; *s; s++) put(b, *s == '\n' ? "\\n" : *s == '"' ? "\\\"" : *s == '\\' ? "\\\\" : s, *s == '\n' || *s == '"' || *s == '\\' ? 2 : 1);
  put(b, "\"\n", 2);
}
static char *toml_value(const char *text, const char *key) {
  size_t k = strlen(key);
  for (const char *p = text; p; p = strchr(p, '\n') ? strchr(p, '\n') + 1 : NULL) {
    while (*p == ' ') p++;
    if (strncmp(p, key, k)) continue;
    const char *v = p + k + strspn(p + k, " =");
    if (*v++ != '"') continue;
    char *out = malloc(strlen(v) + 1), *o = out;
    for (; *v && *v != '"' && *v != '\n'; v++) *o++ = *v == '\\' && v[1] ? (*++v == 'n' ? '\n' : *v) : *v;
    *o = 0;
    return out;
  }
  return NULL;
}
RustBuffer uniffi_remote_core_fn_func_server_toml(RustBuffer url, RustBuffer ca, RustBuffer token, CallStatus *st) {
  char *u = arg(url), *c = arg(ca), *t = arg(token);
  RustBuffer b = buf0();
  put_toml(&b, "url", u), put_toml(&b, "ca_pem", c), put_toml(&b, "token", t);
  free(u), free(c), free(t);
  return b;
}
RustBuffer uniffi_remote_core_fn_func_parse_server_toml(RustBuffer text_buf, RustBuffer label_buf, CallStatus *st) {
  char *text = arg(text_buf), *label = arg(label_buf);
  char *u = toml_value(text, "url"), *c = toml_value(text, "ca_pem"), *t = toml_value(text, "token");
  RustBuffer b = buf0();
  put_be(&b, u != NULL, 1);
  if (u) put_link_info(&b, u, c ? c : "", t ? t : "", label);
  free(u), free(c), free(t), free(text), free(label);
  return b;
}
