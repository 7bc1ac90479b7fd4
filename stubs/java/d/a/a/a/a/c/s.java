// Stand-in for Fabric's task type: a unit of start-up work (a kit's init task); no member is called.
package d.a.a.a.a.c;

public interface s {}
