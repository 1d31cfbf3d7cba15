package joy.sdk;

/**
 * What a ConfigHolder is kept for. ConfigHolder calls nothing on its owner.
 */
interface ConfigHolderOwner {
}
