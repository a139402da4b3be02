package com.renvetor.atourong;

import android.os.FileObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowFileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's FileObserver watches through Java's WatchService, which has no "file closed after
 * writing" event: an observer that asks for CLOSE_WRITE (as the gesture lock's key file observer
 * does) also hears MODIFY, which on a phone's file system comes just before it. The observers stop
 * when the test ends, as they do with the app's process; else the watchers of earlier tests' files
 * directories would tell the app of those directories' removal.
 */
@Implements(FileObserver.class)
public class CloseWriteFileObserver extends ShadowFileObserver {

    private static final List<CloseWriteFileObserver> watching = new ArrayList<>();

    private static int withModify(int mask) {
        return (mask & FileObserver.CLOSE_WRITE) != 0 ? mask | FileObserver.MODIFY : mask;
    }

    @Implementation
    @Override
    protected void __constructor__(String path, int mask) {
        super.__constructor__(path, withModify(mask));
    }

    @Implementation
    @Override
    protected void __constructor__(List<File> files, int mask) {
        super.__constructor__(files, withModify(mask));
    }

    @Implementation
    @Override
    protected synchronized void startWatching() throws java.io.IOException {
        super.startWatching();
        synchronized (watching) {
            watching.add(this);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (watching) {
            for (CloseWriteFileObserver observer : watching) {
                observer.stopWatching();
            }
            watching.clear();
        }
    }
}
