/*
 * Treats a domain artifact as a MuleConfig, using an empty declaration when none is given, so
 * every query on an absent domain returns empty results.
 */
package org.mule.soapkit.scaffolder.model;

import org.mule.runtime.app.declaration.api.ArtifactDeclaration;
import org.mule.soapkit.scaffolder.declaration.builders.MuleArtifactDeclarationBuilder;

public class MuleDomain extends MuleConfig {

    public MuleDomain(ArtifactDeclaration domain) {
        super(domain == null ? MuleArtifactDeclarationBuilder.emptyArtifactDeclaration() : domain);
    }
}
