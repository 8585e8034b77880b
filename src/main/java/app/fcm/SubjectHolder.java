package app.fcm;

import app.observable.EventObservable;
import app.subjects.EventSubject;

/**
 * Holds one subject created at construction; every publish goes to that same subject.
 */
public class SubjectHolder {

    public EventSubject<Object> subject;


    public SubjectHolder() {
        this.subject = EventSubject.create();
    }


    public void publish(Object object) {
        subject.onNext(object);
    }

    public EventObservable<Object> getSubject() {
        return subject;
    }

}
