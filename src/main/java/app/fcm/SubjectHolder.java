/*
 * Relays each object passed to publish to the current subscribers of getSubject; as a
 * PublishSubject it replays nothing to late subscribers.
 */
package app.fcm;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SubjectHolder {

    public PublishSubject<Object> subject;


    public SubjectHolder() {
        this.subject = PublishSubject.create();
    }


    public void publish(Object object) {
        subject.onNext(object);
    }

    public Observable<Object> getSubject() {
        return subject;
    }

}
