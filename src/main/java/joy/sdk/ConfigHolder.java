/*
 * Holds a text string and an item array for an owner. The setters store the given references as
 * they are, and the getters return them, or null until set.
 */
package joy.sdk;

class ConfigHolder {

	private String[] items;
	private String text;
	final ConfigHolderOwner owner;

	ConfigHolder(ConfigHolderOwner owner) {
		this.owner = owner;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	public String[] getItems() {
		return items;
	}
}
