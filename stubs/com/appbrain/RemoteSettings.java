// Stand-in for the AppBrain SDK: settings the server would send; the stand-in has none.
package com.appbrain;

public class RemoteSettings {
}
