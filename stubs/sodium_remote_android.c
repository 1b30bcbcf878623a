/*
 * Stand-in for the native library sodium_remote_android, which is not available. It exports what
 * the bindings in org.velratra.remote.android declare and does the plain part of each call:
 * AndroidVideo keeps its client, window, codec and counters (no decoding is done here, so the
 * frame counters stay at zero until a real decoder is used), info names the decoder picked from
 * the map for the codec, and usage_for_scan_code maps Linux scan codes of the common keys to USB
 * HID usages. Buffers are malloc'd, since they cross between this library and remote_core.
 */
#include <dlfcn.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef void (*ContinuationCb)(uint64_t data, int8_t poll_result);

/* ---- buffers ---- */

static RustBuffer buffer_new(uint64_t size) {
    RustBuffer b = { size, size, calloc(1, size ? size : 1) };
    return b;
}

RustBuffer ffi_sodium_remote_android_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    (void)status;
    return buffer_new(size);
}

void ffi_sodium_remote_android_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void)status;
    free(buf.data);
}

RustBuffer ffi_sodium_remote_android_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    (void)status;
    RustBuffer b = buffer_new((uint64_t)bytes.len);
    if (bytes.len > 0) memcpy(b.data, bytes.data, (size_t)bytes.len);
    return b;
}

RustBuffer ffi_sodium_remote_android_rustbuffer_reserve(RustBuffer buf, uint64_t additional, RustCallStatus *status) {
    (void)status;
    if (buf.capacity - buf.len < additional) {
        buf.capacity = buf.len + additional;
        buf.data = realloc(buf.data, buf.capacity ? buf.capacity : 1);
    }
    return buf;
}

static void put_u8(uint8_t **p, uint8_t v) { *(*p)++ = v; }
static void put_be(uint8_t **p, uint64_t v, int n) {
    for (int i = n - 1; i >= 0; i--) *(*p)++ = (uint8_t)(v >> (8 * i));
}
static void put_str(uint8_t **p, const char *s) {
    size_t n = strlen(s);
    put_be(p, n, 4);
    memcpy(*p, s, n);
    *p += n;
}
static uint64_t get_be(const uint8_t **p, int n) {
    uint64_t v = 0;
    for (int i = 0; i < n; i++) v = (v << 8) | *(*p)++;
    return v;
}

static void set_panic(RustCallStatus *status, const char *message) {
    status->code = 2;
    status->error_buf = buffer_new(strlen(message));
    memcpy(status->error_buf.data, message, strlen(message));
}

/* ---- futures: this library starts none, so any handle given here is unknown ---- */

#define FUTURE_FNS(name, type)                                                                   \
    void ffi_sodium_remote_android_rust_future_poll_##name(uint64_t f, ContinuationCb cb, uint64_t data) { \
        (void)f;                                                                                 \
        cb(data, 0);                                                                             \
    }                                                                                            \
    void ffi_sodium_remote_android_rust_future_cancel_##name(uint64_t f) { (void)f; }             \
    void ffi_sodium_remote_android_rust_future_free_##name(uint64_t f) { (void)f; }               \
    type ffi_sodium_remote_android_rust_future_complete_##name(uint64_t f, RustCallStatus *status) { \
        (void)f;                                                                                 \
        type zero;                                                                               \
        memset(&zero, 0, sizeof zero);                                                           \
        set_panic(status, "sodium_remote_android has no future with this handle");             \
        return zero;                                                                             \
    }

FUTURE_FNS(u8, int32_t)
FUTURE_FNS(i8, int8_t)
FUTURE_FNS(u16, int32_t)
FUTURE_FNS(i16, int16_t)
FUTURE_FNS(u32, int32_t)
FUTURE_FNS(i32, int32_t)
FUTURE_FNS(u64, int64_t)
FUTURE_FNS(i64, int64_t)
FUTURE_FNS(f32, float)
FUTURE_FNS(f64, double)
FUTURE_FNS(rust_buffer, RustBuffer)

void ffi_sodium_remote_android_rust_future_poll_void(uint64_t f, ContinuationCb cb, uint64_t data) {
    (void)f;
    cb(data, 0);
}
void ffi_sodium_remote_android_rust_future_cancel_void(uint64_t f) { (void)f; }
void ffi_sodium_remote_android_rust_future_free_void(uint64_t f) { (void)f; }
void ffi_sodium_remote_android_rust_future_complete_void(uint64_t f, RustCallStatus *status) {
    (void)f;
    set_panic(status, "sodium_remote_android has no future with this handle");
}

/* ---- AndroidVideo ---- */

typedef struct {
    char *key;
    char *value;
} Entry;

typedef struct {
    int refs;            /* handles held by the bindings; the object goes at zero */
    uint64_t client;     /* remote_core RemoteClient handle, released with the object */
    uint64_t window;
    int32_t codec;       /* Codec tag as core writes it (1 HEVC420, 2 HEVC444, 3 AV1, 4 H264), 0 none */
    int32_t decoder_count;
    Entry *decoders;     /* MIME type -> decoder name */
    uint64_t frames_shown, frames_skipped, decode_errors;
    uint32_t decode_us_p50;
} Video;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static char *read_str(const uint8_t **p) {
    uint32_t n = (uint32_t)get_be(p, 4);
    char *s = malloc(n + 1);
    memcpy(s, *p, n);
    s[n] = 0;
    *p += n;
    return s;
}

static void release(uint64_t handle) {
    Video *v = (Video *)(uintptr_t)handle;
    pthread_mutex_lock(&lock);
    int left = --v->refs;
    pthread_mutex_unlock(&lock);
    if (left > 0) return;
    /* The client handle was handed over with the constructor: give it back to remote_core. */
    void (*free_client)(uint64_t, RustCallStatus *) =
        (void (*)(uint64_t, RustCallStatus *))dlsym(RTLD_DEFAULT, "uniffi_remote_core_fn_free_remoteclient");
    if (free_client && v->client) {
        RustCallStatus status = { 0 };
        free_client(v->client, &status);
    }
    for (int i = 0; i < v->decoder_count; i++) {
        free(v->decoders[i].key);
        free(v->decoders[i].value);
    }
    free(v->decoders);
    free(v);
}

uint64_t uniffi_sodium_remote_android_fn_constructor_androidvideo_new(uint64_t client, uint64_t window, RustBuffer decoders,
                                                                      RustCallStatus *status) {
    (void)status;
    Video *v = calloc(1, sizeof *v);
    v->refs = 1;
    v->client = client;
    v->window = window;
    const uint8_t *p = decoders.data;
    v->decoder_count = (int32_t)get_be(&p, 4);
    v->decoders = calloc(v->decoder_count ? v->decoder_count : 1, sizeof(Entry));
    for (int i = 0; i < v->decoder_count; i++) {
        v->decoders[i].key = read_str(&p);
        v->decoders[i].value = read_str(&p);
    }
    free(decoders.data);
    return (uint64_t)(uintptr_t)v;
}

uint64_t uniffi_sodium_remote_android_fn_clone_androidvideo(uint64_t handle, RustCallStatus *status) {
    (void)status;
    pthread_mutex_lock(&lock);
    ((Video *)(uintptr_t)handle)->refs++;
    pthread_mutex_unlock(&lock);
    return handle;
}

void uniffi_sodium_remote_android_fn_free_androidvideo(uint64_t handle, RustCallStatus *status) {
    (void)status;
    release(handle);
}

static const char *mime_for(int32_t codec) {
    switch (codec) {
    case 1: case 2: return "video/hevc";
    case 3: return "video/av01";
    case 4: return "video/avc";
    default: return NULL;
    }
}

/* Methods get a cloned handle of their own, released when the call ends. */
RustBuffer uniffi_sodium_remote_android_fn_method_androidvideo_info(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Video *v = (Video *)(uintptr_t)handle;
    pthread_mutex_lock(&lock);
    const char *mime = mime_for(v->codec), *name = "";
    for (int i = 0; mime && i < v->decoder_count; i++)
        if (strcmp(v->decoders[i].key, mime) == 0) name = v->decoders[i].value;
    /* No MediaCodec is configured by the stand-in, so no low-latency mode is in use. */
    const char *low_latency = "none";
    RustBuffer b = buffer_new(4 + strlen(name) + 4 + strlen(low_latency) + 3 * 8 + 4);
    uint8_t *p = b.data;
    put_str(&p, name);
    put_str(&p, low_latency);
    put_be(&p, v->frames_shown, 8);
    put_be(&p, v->frames_skipped, 8);
    put_be(&p, v->decode_errors, 8);
    put_be(&p, v->decode_us_p50, 4);
    pthread_mutex_unlock(&lock);
    release(handle);
    return b;
}

void uniffi_sodium_remote_android_fn_method_androidvideo_reconnected(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Video *v = (Video *)(uintptr_t)handle;
    pthread_mutex_lock(&lock);
    /* A new stream starts: its counters start again. */
    v->frames_shown = v->frames_skipped = v->decode_errors = 0;
    v->decode_us_p50 = 0;
    pthread_mutex_unlock(&lock);
    release(handle);
}

void uniffi_sodium_remote_android_fn_method_androidvideo_set_codec(uint64_t handle, RustBuffer codec, RustCallStatus *status) {
    (void)status;
    Video *v = (Video *)(uintptr_t)handle;
    const uint8_t *p = codec.data;
    pthread_mutex_lock(&lock);
    v->codec = (int32_t)get_be(&p, 4);
    pthread_mutex_unlock(&lock);
    free(codec.data);
    release(handle);
}

void uniffi_sodium_remote_android_fn_method_androidvideo_set_window(uint64_t handle, uint64_t window, RustCallStatus *status) {
    (void)status;
    Video *v = (Video *)(uintptr_t)handle;
    pthread_mutex_lock(&lock);
    v->window = window;
    pthread_mutex_unlock(&lock);
    release(handle);
}

void uniffi_sodium_remote_android_fn_method_androidvideo_stop(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Video *v = (Video *)(uintptr_t)handle;
    pthread_mutex_lock(&lock);
    /* Decoding ends and the window is let go. */
    v->window = 0;
    pthread_mutex_unlock(&lock);
    release(handle);
}

/* ---- keys ---- */

/* Linux input scan code -> USB HID keyboard usage (page 7); 0 = not a common key. */
static const uint8_t hid_usage[128] = {
    [1] = 0x29,                                                               /* Esc */
    [2] = 0x1E, [3] = 0x1F, [4] = 0x20, [5] = 0x21, [6] = 0x22,               /* 1-5 */
    [7] = 0x23, [8] = 0x24, [9] = 0x25, [10] = 0x26, [11] = 0x27,             /* 6-0 */
    [12] = 0x2D, [13] = 0x2E, [14] = 0x2A, [15] = 0x2B,                       /* - = Backspace Tab */
    [16] = 0x14, [17] = 0x1A, [18] = 0x08, [19] = 0x15, [20] = 0x17,          /* Q W E R T */
    [21] = 0x1C, [22] = 0x18, [23] = 0x0C, [24] = 0x12, [25] = 0x13,          /* Y U I O P */
    [26] = 0x2F, [27] = 0x30, [28] = 0x28, [29] = 0xE0,                       /* [ ] Enter LCtrl */
    [30] = 0x04, [31] = 0x16, [32] = 0x07, [33] = 0x09, [34] = 0x0A,          /* A S D F G */
    [35] = 0x0B, [36] = 0x0D, [37] = 0x0E, [38] = 0x0F,                       /* H J K L */
    [39] = 0x33, [40] = 0x34, [41] = 0x35, [42] = 0xE1, [43] = 0x31,          /* ; ' ` LShift \ */
    [44] = 0x1D, [45] = 0x1B, [46] = 0x06, [47] = 0x19, [48] = 0x05,          /* Z X C V B */
    [49] = 0x11, [50] = 0x10, [51] = 0x36, [52] = 0x37, [53] = 0x38,          /* N M , . / */
    [54] = 0xE5, [55] = 0x55, [56] = 0xE2, [57] = 0x2C, [58] = 0x39,          /* RShift KP* LAlt Space Caps */
    [59] = 0x3A, [60] = 0x3B, [61] = 0x3C, [62] = 0x3D, [63] = 0x3E,          /* F1-F5 */
    [64] = 0x3F, [65] = 0x40, [66] = 0x41, [67] = 0x42, [68] = 0x43,          /* F6-F10 */
    [69] = 0x53, [70] = 0x47,                                                 /* NumLock ScrollLock */
    [71] = 0x5F, [72] = 0x60, [73] = 0x61, [74] = 0x56,                       /* KP7 KP8 KP9 KP- */
    [75] = 0x5C, [76] = 0x5D, [77] = 0x5E, [78] = 0x57,                       /* KP4 KP5 KP6 KP+ */
    [79] = 0x59, [80] = 0x5A, [81] = 0x5B, [82] = 0x62, [83] = 0x63,          /* KP1 KP2 KP3 KP0 KP. */
    [86] = 0x64, [87] = 0x44, [88] = 0x45,                                    /* 102nd F11 F12 */
    [96] = 0x58, [97] = 0xE4, [98] = 0x54, [99] = 0x46, [100] = 0xE6,         /* KPEnter RCtrl KP/ SysRq RAlt */
    [102] = 0x4A, [103] = 0x52, [104] = 0x4B, [105] = 0x50, [106] = 0x4F,     /* Home Up PgUp Left Right */
    [107] = 0x4D, [108] = 0x51, [109] = 0x4E, [110] = 0x49, [111] = 0x4C,     /* End Down PgDn Insert Delete */
    [119] = 0x48, [125] = 0xE3, [126] = 0xE7, [127] = 0x65,                   /* Pause LMeta RMeta Menu */
};

/* Option<u16>: tag 0 for none, else tag 1 and the usage big-endian. */
RustBuffer uniffi_sodium_remote_android_fn_func_usage_for_scan_code(uint32_t scan_code, RustCallStatus *status) {
    (void)status;
    uint8_t usage = scan_code < 128 ? hid_usage[scan_code] : 0;
    RustBuffer b = buffer_new(usage ? 3 : 1);
    uint8_t *p = b.data;
    put_u8(&p, usage ? 1 : 0);
    if (usage) put_be(&p, usage, 2);
    return b;
}

/* ---- integrity ---- */

int32_t ffi_sodium_remote_android_uniffi_contract_version(void) { return 30; }
int32_t uniffi_sodium_remote_android_checksum_func_usage_for_scan_code(void) { return 38190; }
int32_t uniffi_sodium_remote_android_checksum_method_androidvideo_info(void) { return 25756; }
int32_t uniffi_sodium_remote_android_checksum_method_androidvideo_reconnected(void) { return 21344; }
int32_t uniffi_sodium_remote_android_checksum_method_androidvideo_set_codec(void) { return 3469; }
int32_t uniffi_sodium_remote_android_checksum_method_androidvideo_set_window(void) { return 60354; }
int32_t uniffi_sodium_remote_android_checksum_method_androidvideo_stop(void) { return 6326; }
int32_t uniffi_sodium_remote_android_checksum_constructor_androidvideo_new(void) { return 36536; }
