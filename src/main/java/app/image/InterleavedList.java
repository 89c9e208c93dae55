/*
 * One-element list view over an array of interleaved slots. Element i is elements[2i + offset], so
 * offset 0 selects even slots and offset 1 odd ones; for example, offset 1 and index 0 read
 * elements[1].
 */
package app.image;

public final class InterleavedList extends AbstractListView {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public InterleavedList(Object[] elements, int offset) {
        this.elements = elements;
        this.offset = offset;
        this.size = 1;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, size);
        Object element = this.elements[index + index + this.offset];
        // Dereferencing the element forces a NullPointerException if the slot holds null.
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return size;
    }
}
