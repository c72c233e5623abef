// Stand-in for the AppBrain SDK's helper library: a callback type the prompt only declares fields of.
package cmn;

public interface j {
}
