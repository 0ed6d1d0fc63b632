/*
 * The natives of com.zaldelor.cashregister.rfid.SerialPortHelper: opens the card reader's serial device
 * (raw mode, the given baud rate) and closes it.
 */
#include <fcntl.h>
#include <jni.h>
#include <termios.h>
#include <unistd.h>

static speed_t speedOf(jint baudrate) {
    switch (baudrate) {
        case 1200: return B1200;
        case 2400: return B2400;
        case 4800: return B4800;
        case 9600: return B9600;
        case 19200: return B19200;
        case 38400: return B38400;
        case 57600: return B57600;
        case 115200: return B115200;
        default: return 0;
    }
}

/* The device opened at baudrate, as a java.io.FileDescriptor; null when it can't be opened. */
JNIEXPORT jobject JNICALL Java_com_zaldelor_cashregister_rfid_SerialPortHelper__1initPort(
        JNIEnv *env, jclass clazz, jstring devName, jint baudrate) {
    speed_t speed = speedOf(baudrate);
    if (speed == 0 || devName == NULL) {
        return NULL;
    }
    const char *path = (*env)->GetStringUTFChars(env, devName, NULL);
    int fd = open(path, O_RDWR | O_NOCTTY);
    (*env)->ReleaseStringUTFChars(env, devName, path);
    if (fd < 0) {
        return NULL;
    }
    struct termios cfg;
    if (tcgetattr(fd, &cfg) != 0) {
        close(fd);
        return NULL;
    }
    cfmakeraw(&cfg);
    cfsetispeed(&cfg, speed);
    cfsetospeed(&cfg, speed);
    if (tcsetattr(fd, TCSANOW, &cfg) != 0) {
        close(fd);
        return NULL;
    }
    jclass fdClass = (*env)->FindClass(env, "java/io/FileDescriptor");
    jobject descriptor = (*env)->NewObject(env, fdClass, (*env)->GetMethodID(env, fdClass, "<init>", "()V"));
    (*env)->SetIntField(env, descriptor, (*env)->GetFieldID(env, fdClass, "fd", "I"), fd);
    return descriptor;
}

/* Closes the helper's descriptor: 0, or -1 when it has none. */
JNIEXPORT jint JNICALL Java_com_zaldelor_cashregister_rfid_SerialPortHelper__1closePort(
        JNIEnv *env, jclass clazz, jobject helper) {
    jobject descriptor = (*env)->GetObjectField(env, helper,
            (*env)->GetFieldID(env, clazz, "mFileDescriptor", "Ljava/io/FileDescriptor;"));
    if (descriptor == NULL) {
        return -1;
    }
    jclass fdClass = (*env)->FindClass(env, "java/io/FileDescriptor");
    jfieldID fdField = (*env)->GetFieldID(env, fdClass, "fd", "I");
    int fd = (*env)->GetIntField(env, descriptor, fdField);
    (*env)->SetIntField(env, descriptor, fdField, -1);
    return close(fd);
}
