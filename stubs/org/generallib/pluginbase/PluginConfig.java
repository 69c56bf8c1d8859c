// Stand-in for the plug-in library's PluginConfig.
package org.generallib.pluginbase;

public class PluginConfig {
}
