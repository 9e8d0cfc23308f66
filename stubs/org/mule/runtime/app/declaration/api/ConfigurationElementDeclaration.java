// Stand-in for the declaration API.
package org.mule.runtime.app.declaration.api;

public class ConfigurationElementDeclaration extends ElementDeclaration {
}
