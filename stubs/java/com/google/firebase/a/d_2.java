// Stand-in for Firebase's event subscriber: a(type, executor, handler) subscribes the handler to events
// whose payload is of that type, run on that executor.
package com.google.firebase.a;

import java.util.concurrent.Executor;

public interface d_2 {
    void a(Class<?> type, Executor executor, b_2 handler);
}
