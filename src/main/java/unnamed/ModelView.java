/*
 * A view bound to one ViewModel, which it returns and can clear.
 */
package unnamed;

public interface ModelView<T extends ViewModel> {
    void bind(T viewModel);

    T getViewModel();
    void clear();
}
