CREATE TABLE groups (
  id uuid PRIMARY KEY,
  name text NOT NULL
);

CREATE TABLE classes (
  name text NOT NULL,
  environment text NOT NULL,
  parameters jsonb,
  deleted timestamptz,
  PRIMARY KEY (name, environment)
);
