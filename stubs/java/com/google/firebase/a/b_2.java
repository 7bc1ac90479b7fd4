// Stand-in for Firebase's event handler: told of each event of the type it subscribed to.
package com.google.firebase.a;

public interface b_2 {
    void a(a_2 event);
}
