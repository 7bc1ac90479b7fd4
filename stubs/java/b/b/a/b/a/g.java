// Stand-in for Universal Image Loader's QueueProcessingType under its short name; g_2.a_2.a(g)
// hands on the real value of the same name.
package b.b.a.b.a;

public enum g {
    FIFO, LIFO
}
