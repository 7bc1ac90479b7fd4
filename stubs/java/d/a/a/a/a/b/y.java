// Stand-in for Fabric's id manager: handed to each kit by f (kit r()); no member is called.
package d.a.a.a.a.b;

public class y {}
