// Stand-in for the data-collection settings type that DataCollectionConfig keeps; nothing calls it.
package config;

public class Settings {
}
