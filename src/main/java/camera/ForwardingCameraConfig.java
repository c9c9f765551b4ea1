/*
 * Wraps a Config as a read-only view and forwards every query through getConfig to it, adding no
 * behaviour of its own. The nested builder starts from an empty mutable bundle, can be filled from
 * an existing Config by from, and build turns its options into an OptionsBundle wrapped in a new
 * ForwardingCameraConfig.
 */
package camera;

import config.Config;
import config.MutableConfig;
import config.MutableOptionsBundle;
import config.OptionsBundle;
import config.ReadableConfig;

import core.ExtendableBuilder;

import java.util.Set;

public class ForwardingCameraConfig
    implements ReadableConfig
{

    public final Config config;

    public ForwardingCameraConfig(Config config)
    {
        this.config = config;
    }

    @Override
    public final Config.OptionPriority getOptionPriority(Config.Option option)
    {
        return getConfig().getOptionPriority(option);
    }

    @Override
    public final Object retrieveOption(Config.Option option, Object obj)
    {
        return getConfig().retrieveOption(option, obj);
    }

    @Override
    public final Set listOptions()
    {
        return getConfig().listOptions();
    }

    @Override
    public final boolean containsOption(Config.Option option)
    {
        return getConfig().containsOption(option);
    }

    @Override
    public final Object retrieveOption(Config.Option option)
    {
        return getConfig().retrieveOption(option);
    }

    @Override
    public final Set getPriorities(Config.Option option)
    {
        return getConfig().getPriorities(option);
    }

    @Override
    public final void findOptions(Config.OptionMatcher matcher)
    {
        getConfig().findOptions(matcher);
    }

    @Override
    public final Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority priority)
    {
        return getConfig().retrieveOptionWithPriority(option, priority);
    }

    @Override
    public final Config getConfig()
    {
        return config;
    }



    public static final class CameraConfigBuilder
        implements ExtendableBuilder<ForwardingCameraConfig>
    {

        /**
         * Starts empty; from and callers using getMutableConfig write into it.
         */
        public final MutableOptionsBundle mutableConfig = MutableOptionsBundle.create();

        public static CameraConfigBuilder from(Config config)
        {

            CameraConfigBuilder builder = new CameraConfigBuilder();
            // The source config walks its options with a kind 0 CameraXCallbackAdapter as matcher,
            // which holds both this builder and the source.
            config.findOptions(new CameraXCallbackAdapter(builder, config, 0));
            return builder;
        }

        @Override
        public final MutableConfig getMutableConfig()
        {
            return mutableConfig;
        }

        public final ForwardingCameraConfig build()
        {
            // Each call wraps the builder's current options, so calling build twice yields two
            // separate config objects.
            return new ForwardingCameraConfig(OptionsBundle.from(mutableConfig));
        }
    }

}
