/*
 * Stand-in for the native DalraVo licensing library, which can't be had here. It builds and
 * parses licence strings, makes keys and gives error texts; there is no licence manager, so
 * blmLicenseSAInit and blmLicenseCheck always refuse. Built as libDalraVo.so by the Maven build.
 *
 * A licence string is NAME=VALUE pairs joined by ';', NAME being a BarcoLicense field name
 * from Rev to Start in capitals; names match without regard to case.
 */
#include <jni.h>
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <time.h>

#define FIELD_COUNT 26
#define HEARTBEAT_SECONDS 60

static const char *FIELDS[FIELD_COUNT] =
{
    "Rev", "Div", "Product", "Version", "Feature", "Lmhost", "Lmbackup", "Site", "Hostname",
    "HostIP", "Hostmac", "Custom", "Served", "Backed", "Unify", "Qty", "Expires", "Ch", "Days",
    "Key", "Process", "Port", "Heart", "Pulse", "Hostuser", "Start"
};

/* A copy of a Java string, "" for null; the caller frees it. */
static char *copyString(JNIEnv *env, jstring value)
{
    if (value == NULL)
    {
        return strdup("");
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

/* Local references are deleted as soon as they are used, since one call touches every field. */
static jfieldID fieldId(JNIEnv *env, jobject lpts, const char *name)
{
    jclass type = (*env)->GetObjectClass(env, lpts);
    jfieldID id = (*env)->GetFieldID(env, type, name, "Ljava/lang/String;");
    (*env)->DeleteLocalRef(env, type);
    return id;
}

static char *getField(JNIEnv *env, jobject lpts, const char *name)
{
    jstring value = (jstring)(*env)->GetObjectField(env, lpts, fieldId(env, lpts, name));
    char *copy = copyString(env, value);
    (*env)->DeleteLocalRef(env, value);
    return copy;
}

static void setField(JNIEnv *env, jobject lpts, const char *name, const char *value)
{
    jstring text = (*env)->NewStringUTF(env, value);
    (*env)->SetObjectField(env, lpts, fieldId(env, lpts, name), text);
    (*env)->DeleteLocalRef(env, text);
}

/* Whether the piece's name, the text before equals, is name without regard to case. */
static int nameIs(const char *piece, const char *equals, const char *name)
{
    size_t length = (size_t)(equals - piece);
    return strlen(name) == length && strncasecmp(piece, name, length) == 0;
}

static int fieldIndex(const char *piece, const char *equals)
{
    for (int i = 0; i < FIELD_COUNT; i++)
    {
        if (nameIs(piece, equals, FIELDS[i]))
        {
            return i;
        }
    }
    return -1;
}

/* One FNV-1a round over text. */
static unsigned long long fnv1a(unsigned long long hash, const char *text)
{
    for (const unsigned char *c = (const unsigned char *)text; *c; c++)
    {
        hash = (hash ^ *c) * 1099511628211ULL;
    }
    return hash;
}

/* The licence string of every non-empty field, KEY left out when withKey is 0. */
static char *licenseString(JNIEnv *env, jobject lpts, int withKey)
{
    char *values[FIELD_COUNT];
    size_t length = 1;
    for (int i = 0; i < FIELD_COUNT; i++)
    {
        values[i] = getField(env, lpts, FIELDS[i]);
        length += strlen(FIELDS[i]) + strlen(values[i]) + 2;
    }
    char *result = malloc(length);
    char *end = result;
    *end = '\0';
    for (int i = 0; i < FIELD_COUNT; i++)
    {
        if (values[i][0] != '\0' && (withKey || strcmp(FIELDS[i], "Key") != 0))
        {
            if (end != result)
            {
                *end++ = ';';
            }
            for (const char *c = FIELDS[i]; *c; c++)
            {
                *end++ = (char)toupper((unsigned char)*c);
            }
            end += sprintf(end, "=%s", values[i]);
        }
        free(values[i]);
    }
    return result;
}

JNIEXPORT jint JNICALL Java_dalravo_BLM_blmLicenseSAInit(JNIEnv *env, jobject self, jstring app,
    jstring lic, jstring trc, jstring ptm, jstring lmq, jobject license)
{
    return 1;
}

JNIEXPORT jint JNICALL Java_dalravo_BLM_blmLicenseCheck(JNIEnv *env, jobject self, jstring app,
    jstring lic, jstring trc)
{
    return 1;
}

JNIEXPORT jint JNICALL Java_dalravo_BLM_blmLicenseEnd(JNIEnv *env, jobject self, jstring app)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_dalravo_BLM_blmTimeToCheck(JNIEnv *env, jobject self, jint startCheck)
{
    return (long long)time(NULL) - startCheck >= HEARTBEAT_SECONDS ? 1 : 0;
}

JNIEXPORT jstring JNICALL Java_dalravo_BLM_blmInquireKeyval(JNIEnv *env, jobject self,
    jstring keyval, jstring key)
{
    char *pairs = copyString(env, keyval);
    char *name = copyString(env, key);
    const char *found = "";
    char *saved = NULL;
    for (char *piece = strtok_r(pairs, ";", &saved); piece != NULL; piece = strtok_r(NULL, ";", &saved))
    {
        char *equals = strchr(piece, '=');
        if (equals != NULL && nameIs(piece, equals, name))
        {
            found = equals + 1;
            break;
        }
    }
    jstring result = (*env)->NewStringUTF(env, found);
    free(pairs);
    free(name);
    return result;
}

JNIEXPORT jint JNICALL Java_dalravo_BLM_blmGenerateKey(JNIEnv *env, jobject self, jobject lpts)
{
    char *pkey = getField(env, lpts, "PKey");
    char *lstring = licenseString(env, lpts, 0);
    char key[17];
    snprintf(key, sizeof key, "%016llX", fnv1a(fnv1a(14695981039346656037ULL, pkey), lstring));
    setField(env, lpts, "Key", key);
    free(pkey);
    free(lstring);
    return 0;
}

JNIEXPORT jint JNICALL Java_dalravo_BLM_blmGenerateLicenseString(JNIEnv *env, jobject self,
    jobject lpts)
{
    char *lstring = licenseString(env, lpts, 1);
    setField(env, lpts, "Lstring", lstring);
    free(lstring);
    return 0;
}

JNIEXPORT jint JNICALL Java_dalravo_BLM_blmParseLicenseString(JNIEnv *env, jobject self,
    jstring lstring, jobject lpts, jint quiet)
{
    char *original = copyString(env, lstring);
    char *pairs = strdup(original);
    const char *values[FIELD_COUNT] = { 0 };
    const char *bad = NULL;
    int pairCount = 0;
    char *saved = NULL;
    for (char *piece = strtok_r(pairs, ";", &saved); piece != NULL; piece = strtok_r(NULL, ";", &saved))
    {
        char *equals = strchr(piece, '=');
        int index = equals != NULL ? fieldIndex(piece, equals) : -1;
        if (index < 0)
        {
            bad = piece;
            break;
        }
        values[index] = equals + 1;
        pairCount++;
    }
    int Status = bad != NULL || pairCount == 0 ? 2 : 0;
    if (Status != 0 && !quiet)
    {
        fprintf(stderr, "Bad licence string piece: \"%s\"\n", bad != NULL ? bad : original);
    }
    if (Status == 0)
    {
        setField(env, lpts, "Lstring", original);
        for (int i = 0; i < FIELD_COUNT; i++)
        {
            setField(env, lpts, FIELDS[i], values[i] != NULL ? values[i] : "");
        }
    }
    free(pairs);
    free(original);
    return Status;
}

JNIEXPORT jstring JNICALL Java_dalravo_BLM_blmGetErrorString(JNIEnv *env, jobject self, jint error)
{
    char text[64];
    switch (error)
    {
        case 0:
            return (*env)->NewStringUTF(env, "Success");
        case 1:
            return (*env)->NewStringUTF(env, "Licence refused: no licence manager");
        case 2:
            return (*env)->NewStringUTF(env, "Bad licence string");
        default:
            snprintf(text, sizeof text, "Unknown Error Code: %d", (int)error);
            return (*env)->NewStringUTF(env, text);
    }
}
