/*
 * View model contract, typed by its Model, with an onCleared cleanup hook.
 */
package unnamed;

public interface ViewModel<T extends Model> {

    void onCleared();
}
