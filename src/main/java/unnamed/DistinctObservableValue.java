/*
 * Holds a value and republishes changes through a BehaviorSubject, so each new subscriber first
 * gets the latest value.
 */
package unnamed;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class DistinctObservableValue<T> {

    private BehaviorSubject<T> subject;
    private T value;

    public DistinctObservableValue() {
        this.subject = BehaviorSubject.create();
    }

    public DistinctObservableValue(T value) {
        this.subject = BehaviorSubject.create(value);
        this.value = value;
    }

    // Only emits when the value actually changes.
    public synchronized void setValue(T value) {
        // While no value is held, every call emits, even a repeated null. After that, equals()
        // decides, so setting null after a non-null value still emits.
        if(this.value == null) {
            this.value = value;
            subject.onNext(this.value);
            return;
        }

        if(!this.value.equals(value)) {
            this.value = value;
            subject.onNext(this.value);
        }
    }

    public synchronized T getValue() {
        return value;
    }

    public Subscription subscribe(Action1<T> action) {
        return subject.subscribe(action);
    }
}
