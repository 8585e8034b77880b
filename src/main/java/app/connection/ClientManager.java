/*
 * Contract for an object that manages a client connection: connect, disconnect, suspend and resume
 * it, report whether it is connected or connecting, match it against an ApiRequest, dump its
 * state, and accept work through execute and enqueue.
 */
package app.connection;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.b_2;
import sk.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ClientManager {
    void connect();

    boolean matchesRequest(ApiRequest apiRequest);

    void disconnect();

    void resume();

    void suspend();

    void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    boolean isConnected();

    <A extends a_2.b_2, R extends Result, T extends b_2<R, A>> T execute(T t);

    boolean isConnecting();

    <A extends a_2.b_2, T extends b_2<? extends Result, A>> T enqueue(T t);
}
