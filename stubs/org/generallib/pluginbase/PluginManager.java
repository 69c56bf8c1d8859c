// Stand-in for the plug-in library's PluginManager.
package org.generallib.pluginbase;

public abstract class PluginManager<T extends PluginBase> {
	protected final T base;

	/** loadPriority orders nothing here. */
	public PluginManager(T base, int loadPriority) {
		this.base = base;
	}
	protected abstract void onEnable() throws Exception;
	protected abstract void onDisable() throws Exception;
	protected abstract void onReload() throws Exception;
}
