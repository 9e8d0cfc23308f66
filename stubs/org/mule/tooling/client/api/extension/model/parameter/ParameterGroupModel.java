// Stand-in for the tooling API.
package org.mule.tooling.client.api.extension.model.parameter;

public final class ParameterGroupModel {

    public static final String CONNECTION = "Connection";
}
