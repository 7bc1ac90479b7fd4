// Stand-in for Fabric's kit init callback: handed to each kit by f; told nothing (no member is called).
package d.a.a.a;

public class j<Result> {}
