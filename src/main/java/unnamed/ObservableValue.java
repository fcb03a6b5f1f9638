package unnamed;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Stores a value and pushes every set value to current subscribers through a PublishSubject. It
 * does not replay values and does not check for duplicates.
 */
public class ObservableValue<T> {
    private T value;
    private PublishSubject<T> subject = PublishSubject.create();

    public synchronized void setValue(T value) {
        this.value = value;
        subject.onNext(value);
    }

    public Subscription subscribe(Action1<T> action) {
        return subject.subscribe(action);
    }
}
