package org.fenvonia.main;

import org.generallib.pluginbase.PluginConfig;

/**
 * Declares no settings of its own; all configuration comes from PluginConfig.
 */
public class FenvoNiaConfig extends PluginConfig {
	// No config for now.
}
